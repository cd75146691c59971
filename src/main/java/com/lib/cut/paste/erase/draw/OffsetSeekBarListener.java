package com.lib.cut.paste.erase.draw;

import android.widget.SeekBar;

/**
 * Seek progress is shifted by 150, so progress 0 gives offset -150 and progress 150 gives offset
 * 0.
 */
class OffsetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EraserAct1 activity;

    OffsetSeekBarListener(EraserAct1 eraserAct1) {
        activity = eraserAct1;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
        // Ignored until the draw view exists.
        if (activity.drawView != null) {
            activity.drawView.setOffset(i - 150);
            activity.drawView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {

    }


}
