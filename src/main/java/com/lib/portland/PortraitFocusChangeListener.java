/*
 * On any focus change of the watched view, gained or lost, posts a task that shows the keyboard
 * for the text editor.
 */
package com.lib.portland;

import android.view.View;

class PortraitFocusChangeListener implements View.OnFocusChangeListener {
	final PasteActPortrait portrait;

	PortraitFocusChangeListener(PasteActPortrait portrait) {
		this.portrait = portrait;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		this.portrait.textEditor.post(new PortraitShowKeyboardRunnable(this));
	}
}
