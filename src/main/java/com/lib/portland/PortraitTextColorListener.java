/*
 * Sets the portrait text editor's text color to the color chosen in the color dialog. Cancelling
 * leaves the current color in place.
 */
package com.lib.portland;

import yuku.ambilwarna.AmbilWarnaDialog;

class PortraitTextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final PasteActPortrait portrait;

	PortraitTextColorListener(PasteActPortrait portrait) {
		this.portrait = portrait;
	}
	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
		
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		this.portrait.textEditor.setTextColor(color);
	}
}
