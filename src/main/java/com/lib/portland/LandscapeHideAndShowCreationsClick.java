/*
 * Hides the mirror background strip on the landscape screen, then opens the list of saved
 * creations.
 */
package com.lib.portland;

import android.view.View;

class LandscapeHideAndShowCreationsClick implements View.OnClickListener {
	final PasteActLandscape landscape;

	LandscapeHideAndShowCreationsClick(PasteActLandscape landscape) {
		this.landscape = landscape;
	}

	public void onClick(View v) {
		this.landscape.mirrorBgScroll.setVisibility(View.GONE);
		this.landscape.showCreations();
	}
}
