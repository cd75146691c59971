/*
 * Album button handler of the portrait editor's background strip. It builds an image-only picker
 * intent, choosing the action by API level, and launches it in a chooser from PasteActPortrait,
 * whose result handler takes over.
 */
package com.lib.portland;

import android.content.Intent;
import android.os.Build;
import android.view.View;

/**
 * Album button of the background strip: picks an image for request 9072, whose result opens the
 * crop dialog.
 */
class PortraitMirrorAlbumClick implements View.OnClickListener {
	final PasteActPortrait activity;

	PortraitMirrorAlbumClick(PasteActPortrait activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent;
		// ACTION_OPEN_DOCUMENT exists only from API 19, so older versions use GET_CONTENT.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
		} else {
			intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
			// CATEGORY_OPENABLE keeps the picker to items that can be opened as a stream.
			intent.addCategory(Intent.CATEGORY_OPENABLE);
		}
		// Any image subtype matches this MIME filter, so PNG and JPEG are both offered.
		intent.setType("image/*");
		// 9072 is the request code onActivityResult checks.
		activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 9072);
	}
}
