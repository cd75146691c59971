/*
 * Puts Act_Main.pickedBitmap into a TouchImageViews1, where the user pans and zooms it, and hands
 * the visible crop button to CropConfirmListener with this activity.
 */
package com.lib.blender;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.lib.crazymirror.TouchImageViews1;
import com.solitude.cut.paste.photo.effect.R;

/**
 * Crop screen for Act_Main.pickedBitmap. The confirm button leaves the crop in croppedBitmap for
 * Act_Main's request code 5; Back cancels.
 */
public class Act_Crop1 extends Activity {

	/**
	 * Static, so Act_Main can read it after this screen has finished.
	 */
	static Bitmap croppedBitmap;

	TouchImageViews1 cropView;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop_2);
		cropView = (TouchImageViews1) findViewById(R.id.cropTouchView);
		// If pickedBitmap is unset the view stays empty, since fitImage returns when there is no
		// drawable.
		cropView.setImageBitmap(Act_Main.pickedBitmap);
		findViewById(R.id.btnCrop1).setOnClickListener(new CropConfirmListener(this));
		// The second crop_2 button has no use on this screen.
		findViewById(R.id.btnCrop2).setVisibility(View.GONE);
	}
}
