/*
 * Clears the stage in one step, with no undo.
 */
package com.lib.blender;

import android.view.View;

/**
 * Removes every layer from the stage.
 */
class ResetClickListener implements View.OnClickListener {
	final Act_Main activity;

	ResetClickListener(Act_Main activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.stage2Layout.removeAllViews();
	}
}
