/*
 * Computes a feathered bitmap with the activity's applyFeather, stores it in a one-slot array
 * shared with the dismiss listener, then closes the progress dialog.
 */
package com.lib.cut.paste.erase.draw;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

class BitmapTaskRunnable implements Runnable {
    final FethersAct activity;
    private final Bitmap[] bitmaps;
    private final Bitmap bitmap;
    private final int radius;
    private final ProgressDialog progressDialog;

    BitmapTaskRunnable(FethersAct fethersAct, Bitmap[] bitmaps, Bitmap bitmap, int radius, ProgressDialog progressDialog) {
        activity = fethersAct;
        this.bitmaps = bitmaps;
        this.bitmap = bitmap;
        this.radius = radius;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        // The result is written before dismiss so the dismiss listener, which reads bitmaps[0],
        // sees the new bitmap rather than an empty slot.
        bitmaps[0] = activity.applyFeather(bitmap, radius);
        progressDialog.dismiss();
    }

}
