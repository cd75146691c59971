/*
 * Hides the mirror background strip on the portrait screen, then opens the text entry dialog.
 */
package com.lib.portland;

import android.view.View;

class PortraitHideAndShowTextClick implements View.OnClickListener {
	final PasteActPortrait portrait;

	PortraitHideAndShowTextClick(PasteActPortrait portrait) {
		this.portrait = portrait;
	}

	public void onClick(View v) {
		this.portrait.mirrorBgScroll.setVisibility(View.GONE);
		this.portrait.showTextDialog();
	}
}
