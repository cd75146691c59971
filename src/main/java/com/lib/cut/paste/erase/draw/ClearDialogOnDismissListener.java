/*
 * Clears the activity's currentDialog reference once its dialog is dismissed, so later code sees
 * that no dialog is held.
 */
package com.lib.cut.paste.erase.draw;

import android.content.DialogInterface;

class ClearDialogOnDismissListener implements DialogInterface.OnDismissListener {
    final EraserAct1 activity;

    ClearDialogOnDismissListener(EraserAct1 eraserAct1) {
        activity = eraserAct1;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.currentDialog = null;
    }
}
