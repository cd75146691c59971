package com.lib.portland;

/**
 * Colour chooser callback for landscape text. onOk applies the colour to the text; onCancel does
 * nothing.
 */
class TextColorPickerListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener
{
	final PasteActLandscape activity;
	
	 TextColorPickerListener(PasteActLandscape act)
	 {
		 activity = act;
	 }
	 
	    @Override
	    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog){}

	    @Override
	    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) 
	    {
	       activity.textEditor.setTextColor(color);
	    }
}
