/*
 * Re-applies feathering to the cut bitmap from EraserAct1 when the user releases the seek bar, not
 * on every progress step.
 */
package com.lib.cut.paste.erase.draw;

import android.widget.SeekBar;

class ApplyProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final FethersAct activity;

    ApplyProgressSeekBarListener(FethersAct fethersAct) {
        activity = fethersAct;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // Progress 0 skips feathering and shows the unfeathered cut bitmap directly; any other
        // value, e.g. 5, is passed to startFeather as the feather amount.
        if (progress == 0) {
            FethersAct.currentBitmap = EraserAct1.cutBitmap;
            activity.imageView.setImageBitmap(FethersAct.currentBitmap);
        } else {
            activity.startFeather(EraserAct1.cutBitmap, progress);
        }
    }


}
