package com.lib.blender;

import android.view.View;

/**
 * Shows or hides the alpha and blur seek bars; readyFlag is true while they are hidden.
 */
class OpacityClickListener implements View.OnClickListener {
	final Act_Main activity;

	OpacityClickListener(Act_Main activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Act_Main.seekbarLayout.setVisibility(Act_Main.readyFlag ? View.VISIBLE : View.GONE);
		Act_Main.readyFlag = !Act_Main.readyFlag;
	}
}
