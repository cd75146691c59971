/*
 * Shows a static help dialog; it reads no state, so it gives the same text at any point.
 */
package com.lib.crazymirror;

import android.app.AlertDialog;
import android.view.View;

/**
 * Tells in a short dialog what the mirror screen's tools do.
 */
class HelpClickListener implements View.OnClickListener {
    final EchoMirrorAct activity;

    // The help button is also the clicked view, so it need not be kept.
    HelpClickListener(EchoMirrorAct activity, View helpButton) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null listener still closes the dialog when OK is pressed.
        new AlertDialog.Builder(activity)
                .setTitle("Help")
                .setMessage("Mirror picks an arrangement and Background a backdrop. Crop takes a new"
                        + " piece from your album, Eraser cuts it out and Flip mirrors it. Pinch to"
                        + " zoom, drag to move, Save to keep and share.")
                .setPositiveButton("OK", null)
                .show();
    }
}
