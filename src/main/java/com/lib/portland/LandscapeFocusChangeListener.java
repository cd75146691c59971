/*
 * On every focus change, whether focus is gained or lost, posts a ShowKeyboardRunnable to
 * textEditor so the keyboard request runs after the current event.
 */
package com.lib.portland;

import android.view.View;

class LandscapeFocusChangeListener implements View.OnFocusChangeListener {
    final PasteActLandscape activity;

    LandscapeFocusChangeListener(PasteActLandscape activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.textEditor.post(new ShowKeyboardRunnable(this));
    }
}
