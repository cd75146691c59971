package com.lib.cut.paste.erase.draw;

import android.widget.SeekBar;

/**
 * The threshold is applied only when the drag ends, not on every progress step.
 */
class ThresholdSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EraserAct1 activity;

    ThresholdSeekBarListener(EraserAct1 eraserAct1) {
        activity = eraserAct1;
    }


    @Override
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
        if (activity.drawView != null) {
            // Progress is shifted by 10, so progress 0 gives a threshold of 10.
            activity.drawView.setThreshold(seekbar.getProgress() + 10);
            activity.drawView.applyThreshold();
        }
    }


}
