/*
 * Handles double taps on the portrait canvas. When PasteView reports at least one image, it asks
 * for confirmation before deleting the selected item.
 */
package com.lib.portland;

import android.app.AlertDialog;
import android.view.GestureDetector;
import android.view.MotionEvent;

import photosorter.view.PasteView;

class PortraitGestureListener extends GestureDetector.SimpleOnGestureListener {
	final PasteActPortrait portrait;

	PortraitGestureListener(PasteActPortrait portrait) {
		this.portrait = portrait;
	}

	public boolean onDoubleTap(MotionEvent e) {
		if (PasteView.imageCount > 0) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.portrait);
			alertDialog.setMessage("Are you sure want to Delete ?");
			alertDialog.setCancelable(true);
			alertDialog.setPositiveButton("Yes", new DeleteConfirmClick(this));
			alertDialog.setNegativeButton("No", new DeleteCancelClick(this));
			alertDialog.create().show();
		}
		// Returns true even when no prompt is shown, so every double tap counts as consumed.
		return true;
	}
}
