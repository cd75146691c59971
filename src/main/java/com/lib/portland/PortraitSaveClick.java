/*
 * Saves the portrait composition when the save button is tapped. It captures the layout into a
 * bitmap and passes it to the background saver. A toast appears when the capture yields null or
 * throws.
 */
package com.lib.portland;

import android.view.View;
import android.widget.Toast;

class PortraitSaveClick implements View.OnClickListener {
	final PasteActPortrait portrait;

	public void onClick(View v) {
		try {
			if (this.portrait.captureSaveLayout() != null) {
				// captureSaveLayout runs a second time here, so the bitmap saved is a new capture,
				// not the one checked above.
				this.portrait.saveBitmapInBackground(this.portrait.captureSaveLayout());
			} else {
				Toast.makeText(this.portrait.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception error) {
			error.printStackTrace();
			Toast.makeText(this.portrait.getApplicationContext(), "Saving Failed", Toast.LENGTH_SHORT).show();
		}
	}
	PortraitSaveClick(PasteActPortrait pasteActPortrait) {
		this.portrait = pasteActPortrait;
	}
}
