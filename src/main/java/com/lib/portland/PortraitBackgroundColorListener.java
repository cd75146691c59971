/*
 * Receives a color from the color dialog on the portrait screen and paints the text editor with
 * it. The color is also stored in bgColor, where the opacity slider reuses its red, green and
 * blue. Cancelling changes nothing.
 */
package com.lib.portland;

import yuku.ambilwarna.AmbilWarnaDialog;

class PortraitBackgroundColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final PasteActPortrait portrait;

	PortraitBackgroundColorListener(PasteActPortrait portrait) {
		this.portrait = portrait;
	}
	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
		
	}
	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		this.portrait.bgColor = color;
		this.portrait.textEditor.setBackgroundColor(color);
	}
}
