/*
 * Hides the mirror background strip on the portrait screen, then opens the dialog listing saved
 * creations.
 */
package com.lib.portland;

import android.view.View;

class PortraitHideAndShowCreationsClick implements View.OnClickListener {
	final PasteActPortrait portrait;

	PortraitHideAndShowCreationsClick(PasteActPortrait portrait) {
		this.portrait = portrait;
	}

	public void onClick(View v) {
		this.portrait.mirrorBgScroll.setVisibility(View.GONE);
		this.portrait.showCreationsDialog();
	}
}
