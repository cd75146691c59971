package com.lib.cut.paste.erase.draw;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

/**
 * Feathers the bitmap off the dialog's thread and returns the result through slot 0 of a shared
 * array.
 */
class BitmapTaskRunnable implements Runnable {
    final FethersAct activity;
    private final Bitmap[] bitmaps;
    private final Bitmap bitmap;
    private final int index;
    private final ProgressDialog progressDialog;

    BitmapTaskRunnable(FethersAct fethersAct, Bitmap[] abitmap, Bitmap bitmap1, int i, ProgressDialog progressdialog) {
        activity = fethersAct;
        bitmaps = abitmap;
        bitmap = bitmap1;
        index = i;
        progressDialog = progressdialog;
    }

    @Override
    public void run() {
        bitmaps[0] = activity.applyFeather(bitmap, index);
        // Slot 0 is written before the dismiss, so a dismiss listener reading the same array sees
        // the new bitmap.
        progressDialog.dismiss();
    }

}
