/*
 * Runs after being posted to the text editor's queue and asks the input method manager to show the
 * keyboard for that editor. It reaches the activity through the focus listener that created it.
 */
package com.lib.portland;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class PortraitShowKeyboardRunnable implements Runnable {
	final PortraitFocusChangeListener focusListener;

	PortraitShowKeyboardRunnable(PortraitFocusChangeListener focusListener) {
		this.focusListener = focusListener;
	}

	/**
	 * SHOW_IMPLICIT shows the keyboard without forcing it.
	 */
	public void run() {
		((InputMethodManager) this.focusListener.portrait.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.focusListener.portrait.textEditor, InputMethodManager.SHOW_IMPLICIT);
	}
}
