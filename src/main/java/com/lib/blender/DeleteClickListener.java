/*
 * Deletes only the front layer; repeated clicks take off layers from front to back until none
 * remain.
 */
package com.lib.blender;

import android.view.View;

/**
 * Removes the selected layer, which TouchDragListener keeps as the last child of stage2Layout.
 */
class DeleteClickListener implements View.OnClickListener {
	final Act_Main activity;

	DeleteClickListener(Act_Main activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		int count = activity.stage2Layout.getChildCount();
		// On an empty stage the click does nothing.
		if (count > 0) {
			activity.stage2Layout.removeViewAt(count - 1);
		}
	}
}
