/*
 * Listener that dismisses the exit prompt so the user stays on the mirror screen with nothing
 * changed.
 */
package com.lib.crazymirror;

import android.content.DialogInterface;

/**
 * "No" of the Back prompt: closes it and stays.
 */
class ExitNoListener implements DialogInterface.OnClickListener {
    final EchoMirrorAct activity;

    ExitNoListener(EchoMirrorAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
