/*
 * Toggles the seek bar panel and its flag together, so the flag always says which way the next
 * click goes.
 */
package com.lib.blender;

import android.view.View;

/**
 * Shows or hides the alpha and blur seek bars.
 */
class OpacityClickListener implements View.OnClickListener {
	final Act_Main activity;

	OpacityClickListener(Act_Main activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Act_Main.seekbarLayout.setVisibility(Act_Main.seekBarsHidden ? View.VISIBLE : View.GONE);
		Act_Main.seekBarsHidden = !Act_Main.seekBarsHidden;
	}
}
