/*
 * Hands the click, with its view, to the activity's gallery opener.
 */
package com.lib.crazymirror;

import android.view.View;

/**
 * Picks an album image to crop a new piece from.
 */
class CropButtonListener implements View.OnClickListener {
    final EchoMirrorAct activity;

    CropButtonListener(EchoMirrorAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openGallery(v);
    }
}
