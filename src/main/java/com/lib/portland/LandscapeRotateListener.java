/*
 * Rotates sourceBitmap by 90 degrees clockwise on each click, stores the rotated copy back in
 * sourceBitmap and shows it in cropImageView. Repeated clicks therefore add up, with four clicks
 * returning to the starting orientation.
 */
package com.lib.portland;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

class LandscapeRotateListener implements View.OnClickListener {
    final PasteActLandscape activity;

    LandscapeRotateListener(PasteActLandscape activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            // Width and height swap in the result, so an 800x600 bitmap becomes 600x800; if this
            // call throws, sourceBitmap and the view stay as they were.
            activity.sourceBitmap = Bitmap.createBitmap(activity.sourceBitmap, 0, 0,
                    activity.sourceBitmap.getWidth(), activity.sourceBitmap.getHeight(), matrix, true);
            activity.cropImageView.setImageBitmap(activity.sourceBitmap);
        } catch (Exception ex) {
        }
    }
}
