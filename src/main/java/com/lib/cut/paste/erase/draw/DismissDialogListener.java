/*
 * Dialog button handler that dismisses the dialog; unlike cancel, dismiss does not trigger a
 * cancel listener.
 */
package com.lib.cut.paste.erase.draw;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final EraserAct1 activity;

    DismissDialogListener(EraserAct1 eraserAct1) {
        activity = eraserAct1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
