/*
 * Saves the landscape composition when the save button is tapped. It captures the layout into a
 * bitmap and hands it to the background saver. A toast appears when the capture yields null or
 * throws.
 */
package com.lib.portland;

import android.view.View;
import android.widget.Toast;

class LandscapeSaveClick implements View.OnClickListener {
	final PasteActLandscape landscape;

	LandscapeSaveClick(PasteActLandscape landscape) {
		this.landscape = landscape;
	}

	public void onClick(View v) {
		try {
			if (this.landscape.captureSaveLayout() != null) {
				// captureSaveLayout runs a second time here, so the bitmap saved is a new capture,
				// not the one checked above.
				this.landscape.saveBitmapInBackground(this.landscape.captureSaveLayout());
			} else {
				Toast.makeText(this.landscape.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception error) {
			error.printStackTrace();
			Toast.makeText(this.landscape.getApplicationContext(), "Saving Failed", Toast.LENGTH_SHORT).show();
		}
	}
}
