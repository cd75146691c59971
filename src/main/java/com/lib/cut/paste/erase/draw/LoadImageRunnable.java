/*
 * Loads the background drawable scaled to the view size for display, and again through loadBitmap
 * into the static backgroundBitmap, then loads the image from the intent data.
 */
package com.lib.cut.paste.erase.draw;

import com.solitude.cut.paste.photo.effect.R;

class LoadImageRunnable implements Runnable {
    final EraserAct1 activity;

    LoadImageRunnable(EraserAct1 eraserAct1) {
        activity = eraserAct1;
    }

    @Override
    public void run() {
        activity.backgroundView.setImageBitmap(BitmapLoader.loadScaledBitmap(activity,
                R.drawable.auto_erase_back_d, activity.backgroundWidth,
                activity.backgroundHeight));
        EraserAct1.backgroundBitmap = BitmapLoader.loadBitmap(activity,
                R.drawable.auto_erase_back_d);
        // getData is the URI the activity was started with; it is loaded only after the background
        // is set up.
        activity.loadImage(activity.getIntent().getData());
    }
}
