/*
 * Handles the No button of the double-tap delete prompt by cancelling the dialog, so nothing is
 * removed from the canvas.
 */
package com.lib.portland;

import android.content.DialogInterface;

class DeleteCancelClick implements DialogInterface.OnClickListener {
	final PortraitGestureListener gestureListener;

	DeleteCancelClick(PortraitGestureListener gestureListener) {
		this.gestureListener = gestureListener;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
