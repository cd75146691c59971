/*
 * Passes the eraser the piece's temp file as intent data and expects the cut-out back under
 * request code 1009.
 */
package com.lib.crazymirror;

import android.content.Intent;
import android.view.View;

import com.solitude.cut.paste.photo.effect.EraserActivity;

/**
 * Opens the eraser on the piece's temp file; onActivityResult takes the cut-out back for 1009.
 */
class EraserClickListener implements View.OnClickListener {
    final EchoMirrorAct activity;

    EraserClickListener(EchoMirrorAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, EraserActivity.class);
        // savedUri must name the file CropClickListener writes, or the eraser gets an old piece.
        intent.setData(activity.savedUri);
        activity.startActivityForResult(intent, 1009);
    }
}
