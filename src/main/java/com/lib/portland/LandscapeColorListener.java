/*
 * Receives the color picked in the color dialog for the landscape screen, stores it as the text
 * background color and paints the text editor with it. Cancelling changes nothing.
 */
package com.lib.portland;

import yuku.ambilwarna.AmbilWarnaDialog;

class LandscapeColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final PasteActLandscape landscape;

	LandscapeColorListener(PasteActLandscape landscape) {
		this.landscape = landscape;
	}
	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
		
	}
	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		this.landscape.textBgColor = color;
		this.landscape.textEditor.setBackgroundColor(color);
	}
}
