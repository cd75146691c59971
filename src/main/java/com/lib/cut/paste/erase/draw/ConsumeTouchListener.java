/*
 * Consumes every touch on the view it is attached to by returning true, so the view's own
 * onTouchEvent is skipped and the event counts as handled.
 */
package com.lib.cut.paste.erase.draw;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final EraserAct1 activity;

    ConsumeTouchListener(EraserAct1 eraserAct1) {
        activity = eraserAct1;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
