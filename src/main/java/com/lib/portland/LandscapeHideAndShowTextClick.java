/*
 * Hides the mirror background strip on the landscape screen, then opens the text entry dialog.
 */
package com.lib.portland;

import android.view.View;

class LandscapeHideAndShowTextClick implements View.OnClickListener {
	final PasteActLandscape landscape;

	LandscapeHideAndShowTextClick(PasteActLandscape landscape) {
		this.landscape = landscape;
	}

	public void onClick(View v) {
		this.landscape.mirrorBgScroll.setVisibility(View.GONE);
		this.landscape.showTextDialog();
	}
}
