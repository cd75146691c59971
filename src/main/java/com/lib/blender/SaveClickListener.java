/*
 * Renders the whole stage layout into an ARGB_8888 bitmap on the UI thread, then passes it to the
 * background save.
 */
package com.lib.blender;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Captures the stage, background and layers, and saves it through saveBitmapInBackground.
 */
class SaveClickListener implements View.OnClickListener {
	final Act_Main activity;

	SaveClickListener(Act_Main activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// The stage must already be laid out: a width or height of 0 makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(activity.stage1Layout.getWidth(),
				activity.stage1Layout.getHeight(), Bitmap.Config.ARGB_8888);
		activity.stage1Layout.draw(new Canvas(bitmap));
		activity.saveBitmapInBackground(bitmap);
	}
}
