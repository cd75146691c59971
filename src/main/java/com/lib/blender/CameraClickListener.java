/*
 * Launches the camera with an output file, so the photo is written to that file rather than
 * returned in the result.
 */
package com.lib.blender;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Takes a background photo into the file at cameraUri, which handleCameraResult reads on request
 * code 4.
 */
class CameraClickListener implements View.OnClickListener {
	final Act_Main activity;

	CameraClickListener(Act_Main activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Kept on the activity, since the result handler needs it to find the photo; every shot
		// overwrites the same file.
		activity.cameraUri = Uri.fromFile(new File(
				Environment.getExternalStorageDirectory(), "blender_camera.jpg"));
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraUri);
		activity.startActivityForResult(intent, 4);
	}
}
