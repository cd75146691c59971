/*
 * Captures the mirror on the UI thread and passes it to the background save.
 */
package com.lib.crazymirror;

import android.view.View;

/**
 * Saves the mirror as it is shown.
 */
class SaveClickListener implements View.OnClickListener {
    final EchoMirrorAct activity;

    SaveClickListener(EchoMirrorAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveBitmapInBackground(activity.captureMirror());
    }
}
