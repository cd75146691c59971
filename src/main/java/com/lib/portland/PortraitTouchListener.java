/*
 * Routes every touch on the watched view to the portrait activity's gesture detector. The event
 * counts as consumed only when the detector reports handling it.
 */
package com.lib.portland;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class PortraitTouchListener implements View.OnTouchListener {
	final PasteActPortrait portrait;

	PortraitTouchListener(PasteActPortrait portrait) {
		this.portrait = portrait;
	}

	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View v, MotionEvent event) {
		return this.portrait.gestureDetector.onTouchEvent(event);
	}
}
