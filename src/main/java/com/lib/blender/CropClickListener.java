/*
 * Starts the system image picker; request code 9072 is what routes the picked image to the crop
 * path instead of the background one.
 */
package com.lib.blender;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks the picture to crop; onActivityResult reads it on request code 9072.
 */
class CropClickListener implements View.OnClickListener {
	final Act_Main activity;

	CropClickListener(Act_Main activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 9072);
	}
}
