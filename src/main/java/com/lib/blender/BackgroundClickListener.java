/*
 * Toggles the panel and its flag together, so the flag always tells which way the next click goes.
 */
package com.lib.blender;

import android.view.View;

/**
 * Shows or hides the background panel.
 */
class BackgroundClickListener implements View.OnClickListener {
	final Act_Main activity;

	BackgroundClickListener(Act_Main activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Act_Main.dialogBgLayout.setVisibility(Act_Main.backgroundPanelHidden ? View.VISIBLE : View.GONE);
		Act_Main.backgroundPanelHidden = !Act_Main.backgroundPanelHidden;
	}
}
