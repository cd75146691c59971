package com.lib.cut.paste.erase.draw;

import android.widget.CompoundButton;

import com.lib.saveimage.AppConfig;

/**
 * Stores the inverse of the checkbox, so checked saves false and unchecked saves true.
 */
class AutoSaveToggleListener implements CompoundButton.OnCheckedChangeListener {
    final EraserAct1 activity;

    AutoSaveToggleListener(EraserAct1 eraserAct1) {
        activity = eraserAct1;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        new StringBuilder("CutActivity.onCheckedChanged ")
                .append(compoundbutton.isChecked());
        AppConfig.setManualHelpShown(activity,
                !compoundbutton.isChecked());
    }
}
