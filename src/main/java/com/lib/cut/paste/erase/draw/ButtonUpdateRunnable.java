/*
 * Applies one button update on the UI thread: it sets the image view's background resource and
 * enabled flag, and writes the count into the paired label.
 */
package com.lib.cut.paste.erase.draw;

import android.widget.ImageView;
import android.widget.TextView;

class ButtonUpdateRunnable implements Runnable {
    final EraserAct1 activity;
    final ImageView view;
    final int backgroundRes;
    final boolean enabled;
    final TextView label;
    final int count;

    ButtonUpdateRunnable(EraserAct1 eraserAct1, ImageView imageView, int backgroundRes, boolean enabled, TextView label, int count) {
        activity = eraserAct1;
        view = imageView;
        this.backgroundRes = backgroundRes;
        this.enabled = enabled;
        this.label = label;
        this.count = count;
    }

    @Override
    public void run() {
        view.setBackgroundResource(backgroundRes);
        view.setEnabled(enabled);
        // String.valueOf turns the int into text, e.g. 3 becomes "3"; passing an int to setText
        // would make it look up a string resource id instead.
        label.setText(String.valueOf(count));
    }
}
