/*
 * Passes each touch event on the attached view to the activity's gestureDetector and returns its
 * result, so the event counts as consumed only when the detector handles it.
 */
package com.lib.portland;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class LandscapeTouchForwardListener implements View.OnTouchListener {
    final PasteActLandscape activity;

    LandscapeTouchForwardListener(PasteActLandscape activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.gestureDetector.onTouchEvent(event);
    }
}
