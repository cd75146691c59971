/*
 * Listener for the blur seek bar, working on the selected layer's two images: the hidden original
 * and its visible blurred copy.
 */
package com.lib.blender;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

/**
 * Blurs the selected layer's copy again with the new radius, starting from the layer's hidden
 * original (child 0). A radius of 0 is skipped, as BlurMaskFilter needs one above zero.
 */
class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
	final Act_Main activity;

	BlurSeekListener(Act_Main activity) {
		this.activity = activity;
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		int count = activity.stage2Layout.getChildCount();
		// Both an empty stage and a radius of 0 leave the copy as it is.
		if (count > 0 && progress > 0) {
			ViewGroup layer = (ViewGroup) activity.stage2Layout.getChildAt(count - 1);
			ImageView original = (ImageView) layer.getChildAt(0);
			ImageView copy = (ImageView) layer.getChildAt(1);
			// Blurring from the original keeps blur from piling up: going from 10 to 5 gives a
			// radius-5 blur of the original, not a further blur of the radius-10 one.
			copy.setImageBitmap(activity.blurBitmap(
					((BitmapDrawable) original.getDrawable()).getBitmap(), progress));
			// Records the current radius on the copy as text.
			copy.setContentDescription(progress + "");
		}
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
