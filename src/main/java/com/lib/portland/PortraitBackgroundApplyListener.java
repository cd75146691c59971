/*
 * Applies the crop area as the portrait screen's background. It captures cropLayout into
 * AppConfig.previewBitmap, closes the crop dialog, hides mirrorBgScroll and sets the captured
 * bitmap as bgImageView's background.
 */
package com.lib.portland;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.lib.saveimage.AppConfig;

class PortraitBackgroundApplyListener implements View.OnClickListener {
    final PasteActPortrait activity;

    PortraitBackgroundApplyListener(PasteActPortrait activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // If captureView throws, the dialog stays open and the user is asked to retry.
            AppConfig.previewBitmap = PasteActPortrait.captureView(activity.cropLayout);
            activity.cropDialog.dismiss();
            try {
                activity.mirrorBgScroll.setVisibility(View.GONE);
                // Errors from this point are only logged, since the dialog is already dismissed
                // and previewBitmap already holds the capture.
                activity.bgImageView.setBackgroundDrawable(new BitmapDrawable(AppConfig.previewBitmap));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(activity, "Please try again...", Toast.LENGTH_SHORT).show();
        }
    }
}
