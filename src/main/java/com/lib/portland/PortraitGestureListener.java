package com.lib.portland;

import android.support.v7.app.aa;
import android.view.GestureDetector;
import android.view.MotionEvent;

import sticker.view.StickerState;

/**
 * A double tap asks for confirmation before deleting the selected sticker.
 */
class PortraitGestureListener extends GestureDetector.SimpleOnGestureListener {
	final PasteActPortrait portrait;

	PortraitGestureListener(PasteActPortrait portrait) {
		this.portrait = portrait;
	}

	public boolean onDoubleTap(MotionEvent e) {
		// With no stickers present, no dialog is shown.
		if (StickerState.stickerCount > 0) {
			aa alertDialog = new aa(this.portrait);
			alertDialog.b("Are you sure want to Delete ?");
			alertDialog.a(true);
			alertDialog.a("Yes", new DeleteConfirmClick(this));
			alertDialog.b("No", new DeleteCancelClick(this));
			alertDialog.b().show();
		}
		// The double tap is always reported as handled, even when no dialog is shown.
		return true;
	}
}
