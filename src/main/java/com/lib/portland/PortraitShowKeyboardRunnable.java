package com.lib.portland;

import android.view.inputmethod.InputMethodManager;

class PortraitShowKeyboardRunnable implements Runnable {
	final PortraitFocusChangeListener focusListener;

	PortraitShowKeyboardRunnable(PortraitFocusChangeListener portraitfocuschangelistener) {
		this.focusListener = portraitfocuschangelistener;
	}

	/**
	 * "input_method" is the input method service. Flag 1 is SHOW_IMPLICIT, so the keyboard shows
	 * without forcing it.
	 */
	public void run() {
		((InputMethodManager) this.focusListener.portrait.getSystemService("input_method")).showSoftInput(this.focusListener.portrait.textEditor, 1);
	}
}
