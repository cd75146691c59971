/*
 * Handles the Yes button of the double-tap delete prompt by asking the portrait screen's paste
 * view to remove its selected item.
 */
package com.lib.portland;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class DeleteConfirmClick implements DialogInterface.OnClickListener {
	final PortraitGestureListener gestureListener;

	DeleteConfirmClick(PortraitGestureListener gestureListener) {
		this.gestureListener = gestureListener;
	}

	@SuppressLint("InlinedApi")
	public void onClick(DialogInterface dialog, int which) {
		try {
			// The paste view is reached through the gesture listener's activity.
			this.gestureListener.portrait.pasteView.deleteSelected();
		} catch (Exception error) {
			return;
		}
	}
}
