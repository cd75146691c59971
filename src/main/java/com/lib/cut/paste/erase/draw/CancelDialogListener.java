/*
 * Dialog button handler that only cancels the dialog, so any cancel listener on it runs and
 * nothing else changes.
 */
package com.lib.cut.paste.erase.draw;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final EraserAct1 activity;

    CancelDialogListener(EraserAct1 eraserAct1) {
        activity = eraserAct1;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
