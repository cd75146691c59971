/*
 * Starts the system image picker over external media; request code 3 is what routes the picked
 * image to the background path.
 */
package com.lib.blender;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks a background from the gallery; onActivityResult reads it on request code 3.
 */
class AlbumClickListener implements View.OnClickListener {
	final Act_Main activity;

	AlbumClickListener(Act_Main activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 3);
	}
}
