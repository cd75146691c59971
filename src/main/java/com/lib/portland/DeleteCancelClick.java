package com.lib.portland;

import android.content.DialogInterface;

/**
 * Closes the confirmation dialog without deleting anything.
 */
class DeleteCancelClick implements DialogInterface.OnClickListener {
	final PortraitGestureListener gestureListener;

	DeleteCancelClick(PortraitGestureListener portraitgesturelistener) {
		this.gestureListener = portraitgesturelistener;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
