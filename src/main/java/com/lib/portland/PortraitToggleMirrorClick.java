/*
 * Toggles the mirror options panel on the portrait screen when its button is tapped.
 */
package com.lib.portland;

import android.view.View;

class PortraitToggleMirrorClick implements View.OnClickListener {
	final PasteActPortrait portrait;

	PortraitToggleMirrorClick(PasteActPortrait portrait) {
		this.portrait = portrait;
	}

	public void onClick(View v) {
		this.portrait.toggleMirrorPanel();
	}
}
