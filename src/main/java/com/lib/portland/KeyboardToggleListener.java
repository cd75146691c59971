/*
 * Click handler for the landscape text dialog's keyboard tool. It gives the keyboard icon the
 * active background and resets the five other tool icons to text_no. It then asks the input method
 * service to toggle the soft keyboard, so repeated taps show and hide it in turn.
 */
package com.lib.portland;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solitude.cut.paste.photo.effect.R;

/**
 * Keyboard tool of the landscape text dialog: marks its icon as active and toggles the soft
 * keyboard.
 */
class KeyboardToggleListener implements View.OnClickListener {
	final PasteActLandscape activity;

	KeyboardToggleListener(PasteActLandscape activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Exactly one of the six tool icons carries the active colour at a time. The portrait tab
		// handlers keep the same rule, each highlighting a different icon.
		activity.keyboardIcon.setBackgroundResource(R.color.textviewcolor);
		activity.fontIcon.setBackgroundResource(R.drawable.text_no);
		activity.colorIcon.setBackgroundResource(R.drawable.text_no);
		activity.colorBgIcon.setBackgroundResource(R.drawable.text_no);
		activity.alignIcon.setBackgroundResource(R.drawable.text_no);
		activity.doneIcon.setBackgroundResource(R.drawable.text_no);
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
				.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
}
