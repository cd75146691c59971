/*
 * Dialog button handler that saves the shared final bitmap through the feather activity, or shows
 * a toast when no bitmap exists yet.
 */
package com.lib.cut.paste.erase.draw;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.widget.Toast;

class ApplyBitmapDialogListener implements DialogInterface.OnClickListener {
    final FethersAct activity;

    ApplyBitmapDialogListener(FethersAct fethersAct) {
        activity = fethersAct;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int id) {
        try {
            // finalBitmap is static on FethersAct, so its value comes from whatever code last set
            // it, not from this dialog.
            if (FethersAct.finalBitmap != null) {
                activity.startSave(FethersAct.finalBitmap);
                dialog.cancel();
            } else {
                Toast.makeText(activity, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
