/*
 * Acts both as the colour button's listener and as the colour dialog's callback, so onOk runs
 * after the user picks.
 */
package com.lib.blender;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Opens the colour chooser; the chosen colour replaces the background image and fills the stage.
 */
class ColorClickListener implements View.OnClickListener, AmbilWarnaDialog.OnAmbilWarnaListener {
	final Act_Main activity;

	ColorClickListener(Act_Main activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// The dialog opens on white each time, not on the last colour chosen; cancelling changes
		// nothing.
		new AmbilWarnaDialog(activity, Color.WHITE, false, this).show();
	}

	public void onCancel(AmbilWarnaDialog dialog) {
	}

	public void onOk(AmbilWarnaDialog dialog, int color) {
		// The background image is cleared first so it no longer covers the colour.
		activity.stageImage.setImageDrawable(null);
		activity.stage1Layout.setBackgroundColor(color);
	}
}
