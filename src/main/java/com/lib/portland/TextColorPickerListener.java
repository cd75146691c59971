package com.lib.portland;

/**
 * Colour chooser callback for landscape text. The two-argument a applies the colour to the text.
 * The one-argument a does nothing.
 */
class TextColorPickerListener implements yuku.ambilwarna.i
{
	final PasteActLandscape activity;
	
	 TextColorPickerListener(PasteActLandscape act)
	 {
		 activity = act;
	 }
	 
	    @Override
	    public void a(yuku.ambilwarna.a_2 dialog){}

	    @Override
	    public void a(yuku.ambilwarna.a_2 dialog, int color) 
	    {
	       activity.textEditor.setTextColor(color);
	    }
}
