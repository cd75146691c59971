/*
 * Sets the draw view's radius live as the seek bar moves, and redraws.
 */
package com.lib.cut.paste.erase.draw;

import android.widget.SeekBar;

class RadiusSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EraserAct1 activity;

    RadiusSeekBarListener(EraserAct1 eraserAct1) {
        activity = eraserAct1;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.drawView != null) {
            // Adds 2 to the progress, so progress 0 gives radius 2 and 20 gives 22; the step is
            // skipped while drawView is null.
            activity.drawView.setRadius(progress + 2);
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
