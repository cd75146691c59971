/*
 * When the progress dialog closes, makes the feathered result the shared current bitmap and
 * displays it.
 */
package com.lib.cut.paste.erase.draw;

import android.content.DialogInterface;
import android.graphics.Bitmap;

class ApplyResultDismissListener implements DialogInterface.OnDismissListener {
    final FethersAct activity;
    private final Bitmap[] bitmaps;

    ApplyResultDismissListener(FethersAct fethersAct, Bitmap[] bitmaps) {
        activity = fethersAct;
        this.bitmaps = bitmaps;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // bitmaps is a one-slot array shared with BitmapTaskRunnable, which fills slot 0 before
        // dismissing the dialog.
        FethersAct.currentBitmap = bitmaps[0];
        activity.imageView.setImageBitmap(FethersAct.currentBitmap);
    }
}
