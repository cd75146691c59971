/*
 * One of thirteen background buttons; closing the panel and setting its flag together keeps
 * BackgroundClickListener's toggle correct.
 */
package com.lib.blender;

import android.view.View;

import com.solitude.cut.paste.photo.effect.R;

/**
 * Sets background blender_big_3 on the stage and closes the background panel.
 */
class BgOption3ClickListener implements View.OnClickListener {
	final Act_Main activity;

	BgOption3ClickListener(Act_Main activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.setStageResource(R.drawable.blender_big_3);
		Act_Main.dialogBgLayout.setVisibility(View.GONE);
		Act_Main.backgroundPanelHidden = true;
	}
}
