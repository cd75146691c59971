/*
 * Shows the shared current bitmap in the feather activity's image view and sizes its container to
 * that bitmap, drawn at 90 percent.
 */
package com.lib.cut.paste.erase.draw;

import android.annotation.SuppressLint;

class ApplyBitmapRunnable implements Runnable {
    final FethersAct activity;

    ApplyBitmapRunnable(FethersAct fethersAct) {
        activity = fethersAct;
    }

    @SuppressLint({"NewApi"})
    @Override
    public void run() {
        activity.imageView.setImageBitmap(FethersAct.currentBitmap);
        // The container takes the bitmap's pixel size, e.g. 800 by 600, and a scale of 0.9 then
        // draws it at 720 by 540 without changing layout.
        activity.imageContainer.getLayoutParams().width = FethersAct.currentBitmap.getWidth();
        activity.imageContainer.getLayoutParams().height = FethersAct.currentBitmap.getHeight();
        activity.imageContainer.setScaleX(0.9F);
        activity.imageContainer.setScaleY(0.9F);
    }
}
