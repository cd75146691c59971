/*
 * Uses the seek bar position as the alpha of textBgColor while keeping its red, green and blue,
 * and applies the result as textEditor's background; the tracking callbacks do nothing.
 */
package com.lib.portland;

import android.graphics.Color;
import android.widget.SeekBar;

class TextColorAlphaListener implements SeekBar.OnSeekBarChangeListener {
    final PasteActLandscape activity;

    TextColorAlphaListener(PasteActLandscape activity) {
        this.activity = activity;
    }

    /**
     * For example, progress 128 with an opaque red textBgColor gives 0x80FF0000, which is red at
     * about half opacity.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress is used as the alpha of the text background colour
        activity.textEditor.setBackgroundColor(Color.argb(progress, Color.red(activity.textBgColor),
                Color.green(activity.textBgColor), Color.blue(activity.textBgColor)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
