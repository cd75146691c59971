/*
 * Listener that ends the activity, which drops any unsaved mirror.
 */
package com.lib.crazymirror;

import android.content.DialogInterface;

/**
 * "Yes" of the Back prompt: leaves the mirror screen.
 */
class ExitYesListener implements DialogInterface.OnClickListener {
    final EchoMirrorAct activity;

    ExitYesListener(EchoMirrorAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
