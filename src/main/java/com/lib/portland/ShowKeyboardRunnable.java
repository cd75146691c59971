/*
 * Asks the input method service to show the soft keyboard for the landscape activity's textEditor,
 * reaching the activity through the focus listener that posted it; SHOW_IMPLICIT marks the request
 * as not directly made by the user.
 */
package com.lib.portland;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {
    final LandscapeFocusChangeListener focusListener;

    ShowKeyboardRunnable(LandscapeFocusChangeListener focusListener) {
        this.focusListener = focusListener;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager=(InputMethodManager) focusListener.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(focusListener.activity.textEditor, InputMethodManager.SHOW_IMPLICIT);
    }
}
