package com.lib.cut.paste.erase.draw;

import android.widget.SeekBar;

/**
 * Acts only when the drag ends, not on every step.
 */
class ApplyProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final FethersAct activity;

    ApplyProgressSeekBarListener(FethersAct fethersAct) {
        activity = fethersAct;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
        int i = seekbar.getProgress();
        // Zero shows the cut bitmap unfeathered. Other values always feather from the cut bitmap,
        // so repeated drags never stack on earlier results.
        if (i == 0) {
            FethersAct.currentBitmap = EraserAct1.cutBitmap;
            activity.imageView.setImageBitmap(FethersAct.currentBitmap);
        } else {
            activity.startFeather(EraserAct1.cutBitmap, i);
        }
    }


}
