/*
 * Maps the seek bar value onto the draw view's offset live, as it moves, and redraws.
 */
package com.lib.cut.paste.erase.draw;

import android.widget.SeekBar;

class OffsetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EraserAct1 activity;

    OffsetSeekBarListener(EraserAct1 eraserAct1) {
        activity = eraserAct1;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.drawView != null) {
            // Progress is shifted down by 150, so 150 gives offset 0, 100 gives -50 and 200 gives
            // 50; nothing happens while drawView is null.
            activity.drawView.setOffset(progress - 150);
            activity.drawView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


}
