package com.lib.portland;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Colour chooser callback for landscape text. onOk applies the colour to the text; onCancel does
 * nothing.
 */
class TextColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener
{
	final PasteActLandscape activity;
	
	 TextColorPickerListener(PasteActLandscape act)
	 {
		 activity = act;
	 }
	 
	    @Override
	    public void onCancel(AmbilWarnaDialog dialog){}

	    @Override
	    public void onOk(AmbilWarnaDialog dialog, int color) 
	    {
	       activity.textEditor.setTextColor(color);
	    }
}
