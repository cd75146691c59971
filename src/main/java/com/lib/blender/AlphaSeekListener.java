/*
 * Listener for the alpha seek bar; it changes the blurred copy only, so the layer's hidden
 * original keeps full alpha.
 */
package com.lib.blender;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

/**
 * Sets the alpha (0..255) of the selected layer's blurred copy.
 */
class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
	final Act_Main activity;

	AlphaSeekListener(Act_Main activity) {
		this.activity = activity;
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		int count = activity.stage2Layout.getChildCount();
		// With no layers on the stage, moving the bar does nothing.
		if (count > 0) {
			// The last child is the selected layer, since TouchDragListener brings a touched layer
			// to the front.
			ViewGroup layer = (ViewGroup) activity.stage2Layout.getChildAt(count - 1);
			((ImageView) layer.getChildAt(1)).setImageAlpha(progress);
		}
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
