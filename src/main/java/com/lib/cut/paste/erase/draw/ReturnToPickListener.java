/*
 * Dialog button handler that leaves the eraser screen for the photo pick screen.
 */
package com.lib.cut.paste.erase.draw;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;

import com.solitude.cut.paste.photo.effect.PhotoPickScreen;

class ReturnToPickListener implements DialogInterface.OnClickListener {
    final EraserAct1 activity;

    ReturnToPickListener(EraserAct1 eraserAct1) {
        activity = eraserAct1;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int id) {
        try {
            dialog.cancel();
            // Starts the pick screen, then finishes this activity so back does not return to the
            // eraser; any exception is swallowed and the user stays where they were.
            Intent intent = new Intent(activity, PhotoPickScreen.class);
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception e) {
        }
    }
}
