/*
 * Applies a new threshold to the draw view only when the user releases the seek bar, so
 * applyThreshold runs once per release rather than on every step.
 */
package com.lib.cut.paste.erase.draw;

import android.widget.SeekBar;

class ThresholdSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EraserAct1 activity;

    ThresholdSeekBarListener(EraserAct1 eraserAct1) {
        activity = eraserAct1;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (activity.drawView != null) {
            // Adds 10 to the progress, so progress 0 gives threshold 10 and 40 gives 50.
            activity.drawView.setThreshold(seekBar.getProgress() + 10);
            activity.drawView.applyThreshold();
        }
    }


}
