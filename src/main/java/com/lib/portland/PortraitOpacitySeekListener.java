/*
 * Uses the seek bar value as the alpha of the text editor's background and keeps the red, green
 * and blue of bgColor.
 */
package com.lib.portland;

import android.graphics.Color;
import android.widget.SeekBar;

class PortraitOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
	final PasteActPortrait portrait;

	PortraitOpacitySeekListener(PasteActPortrait portrait) {
		this.portrait = portrait;
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	public void onProgressChanged(SeekBar seekBar, int opacity, boolean fromUser) {
		// Progress goes straight into Color.argb as alpha, which takes 0 to 255. For example,
		// progress 128 with bgColor 0xFFFF0000 gives 0x80FF0000.
		this.portrait.textEditor.setBackgroundColor(Color.argb(opacity, Color.red(this.portrait.bgColor),
						Color.green(this.portrait.bgColor), Color.blue(this.portrait.bgColor)));
	}
}
