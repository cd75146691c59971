/*
 * Rotates selectedBitmap by 90 degrees clockwise on each click, keeps the rotated copy in
 * selectedBitmap and shows it in cropImageView, so turns accumulate.
 */
package com.lib.portland;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

class PortraitRotateListener implements View.OnClickListener {
    final PasteActPortrait activity;

    PortraitRotateListener(PasteActPortrait activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            // Width and height swap, so 800x600 becomes 600x800; if this throws, the bitmap and
            // view stay unchanged.
            activity.selectedBitmap = Bitmap.createBitmap(activity.selectedBitmap, 0, 0,
                    activity.selectedBitmap.getWidth(), activity.selectedBitmap.getHeight(), matrix, true);
            activity.cropImageView.setImageBitmap(activity.selectedBitmap);
        } catch (Exception ex) {
        }
    }
}
