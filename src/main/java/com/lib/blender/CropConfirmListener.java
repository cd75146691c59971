/*
 * Confirms a crop. The crop view's image goes into the static Act_Crop1.croppedBitmap, and the
 * crop screen finishes with RESULT_OK and an empty intent, which Act_Main handles as request code
 * 5.
 */
package com.lib.blender;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class CropConfirmListener implements View.OnClickListener {

    final Act_Crop1 cropActivity;

    CropConfirmListener(Act_Crop1 activity) {
        this.cropActivity = activity;
    }


    @Override
    public void onClick(View v) {

        Act_Crop1.croppedBitmap = this.cropActivity.cropView.getCroppedImage();

        Intent intent = new Intent();
        // An embedded activity's result goes to its parent instead.
        if (this.cropActivity.getParent() == null) {
            this.cropActivity.setResult(Activity.RESULT_OK, intent);
            this.cropActivity.finish();
        } else {
            this.cropActivity.getParent().setResult(Activity.RESULT_OK, intent);
            this.cropActivity.finish();
        }

    }

}
