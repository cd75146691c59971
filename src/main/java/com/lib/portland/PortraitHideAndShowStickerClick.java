/*
 * Hides the mirror background strip on the portrait screen before opening the sticker picker
 * dialog.
 */
package com.lib.portland;

import android.view.View;

class PortraitHideAndShowStickerClick implements View.OnClickListener {
	final PasteActPortrait portrait;

	PortraitHideAndShowStickerClick(PasteActPortrait portrait) {
		this.portrait = portrait;
	}

	public void onClick(View v) {
		this.portrait.mirrorBgScroll.setVisibility(View.GONE);
		this.portrait.showStickerDialog();
	}
}
