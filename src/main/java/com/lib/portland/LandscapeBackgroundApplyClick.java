/*
 * Apply handler of the landscape crop dialog. It renders the crop layout into the shared static
 * AppConfig.previewBitmap and closes the dialog. It then hides the mirror background strip and
 * shows the captured bitmap as the paste background. The nested try keeps the two failure cases
 * apart: only a failed capture prompts the user to retry.
 */
package com.lib.portland;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.lib.saveimage.AppConfig;

/**
 * Takes the crop area as the new pasted background image.
 */
class LandscapeBackgroundApplyClick implements View.OnClickListener {
	final PasteActLandscape landscape;

	LandscapeBackgroundApplyClick(PasteActLandscape landscape) {
		this.landscape = landscape;
	}

	public void onClick(View v) {
		try {
			// If this capture throws, the crop dialog stays open and the user is asked to retry.
			AppConfig.previewBitmap = PasteActLandscape.captureView(this.landscape.cropLayout);
			this.landscape.cropDialog.dismiss();
			// A failure here is only logged; the crop dialog is already closed.
			try {
				// The strip is hidden before the new background is set, so the pasted image is
				// what remains on screen.
				this.landscape.mirrorBgScroll.setVisibility(View.GONE);
				// The drawable is built from the static field, so the background and
				// AppConfig.previewBitmap refer to the same capture.
				this.landscape.pasteBgImage.setBackgroundDrawable(new BitmapDrawable(AppConfig.previewBitmap));
			} catch (Exception error) {
				error.printStackTrace();
			}
		} catch (Exception error) {
			error.printStackTrace();
			Toast.makeText(this.landscape, "Please try again...", Toast.LENGTH_SHORT).show();
		}
	}
}
