/*
 * Saves the erase help's stored flag every time the box changes. selectTool reads that flag
 * through AppConfig.isManualHelpShown before it opens the help dialog again.
 */
package com.lib.cut.paste.erase.draw;

import android.widget.CompoundButton;

import com.lib.saveimage.AppConfig;

/**
 * Stores the inverse of the checkbox, so checked saves false and unchecked saves true.
 */
class DontShowAgainListener implements CompoundButton.OnCheckedChangeListener {
    final EraserAct1 activity;

    DontShowAgainListener(EraserAct1 eraserAct1) {
        activity = eraserAct1;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AppConfig.setManualHelpShown(activity,
                !button.isChecked());
    }
}
