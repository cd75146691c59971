/*
 * Hides the mirror background strip on the landscape screen before opening the sticker picker
 * dialog.
 */
package com.lib.portland;

import android.view.View;

class LandscapeHideAndShowStickerClick implements View.OnClickListener {
	final PasteActLandscape landscape;

	LandscapeHideAndShowStickerClick(PasteActLandscape landscape) {
		this.landscape = landscape;
	}

	public void onClick(View v) {
		this.landscape.mirrorBgScroll.setVisibility(View.GONE);
		this.landscape.showStickerDialog();
	}
}
