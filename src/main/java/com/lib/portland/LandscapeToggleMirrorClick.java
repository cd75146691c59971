/*
 * Toggles the mirror options bar on the landscape screen when its button is tapped.
 */
package com.lib.portland;

import android.view.View;

class LandscapeToggleMirrorClick implements View.OnClickListener {
	final PasteActLandscape landscape;

	LandscapeToggleMirrorClick(PasteActLandscape pasteActLandscape) {
		this.landscape = pasteActLandscape;
	}

	public void onClick(View v) {
		this.landscape.toggleMirrorBar();
	}
}
