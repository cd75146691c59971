/*
 * Dismisses only; the current piece is left as it was.
 */
package com.lib.crazymirror;

import android.view.View;

/**
 * Closes the crop dialog and keeps the piece.
 */
class CropCancelListener implements View.OnClickListener {
    final EchoMirrorAct activity;

    CropCancelListener(EchoMirrorAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cropDialog.dismiss();
    }
}
