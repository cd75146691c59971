/*
 * Moves, scales and rotates layers. ACTION_DOWN brings the touched layer to the front, a second
 * finger records the starting span, scale and rotation, and ACTION_MOVE either scales and rotates
 * from those values or translates by the change since the last event. lastX and lastY carry the
 * tracked finger between events.
 */
package com.lib.blender;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags a layer with one finger, scales and rotates it with two. The touched layer comes to the
 * front, so the last child of stage2Layout is the selected one. Points are mapped into the
 * parent's frame, where they do not move as the layer itself is moved, scaled or rotated.
 */
class TouchDragListener implements View.OnTouchListener {
	private float lastX, lastY;
	/**
	 * Start values of a two-finger gesture; new scale and rotation are worked out from these, not
	 * from the previous move.
	 */
	private float startLength, startScale, startRotation;
	/**
	 * Null when no two-finger gesture is active.
	 */
	private Vector2D startSpan;

	public boolean onTouch(View v, MotionEvent event) {
		// Interleaved x, y pairs: pointer i is at 2i and 2i + 1.
		float[] p = new float[event.getPointerCount() * 2];
		for (int i = 0; i < event.getPointerCount(); i++) {
			p[2 * i] = event.getX(i);
			p[2 * i + 1] = event.getY(i);
		}
		v.getMatrix().mapPoints(p);
		int keep = 0;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			v.bringToFront();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			startSpan = span(p);
			startLength = startSpan.length();
			startScale = v.getScaleX();
			startRotation = v.getRotation();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The finger left on the layer goes on dragging from where it is.
			startSpan = null;
			// If pointer 0 lifts, pointer 1 becomes the tracked one, so the drag does not jump to
			// the lifted finger's spot.
			keep = event.getActionIndex() == 0 ? 1 : 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (startSpan != null && p.length > 2) {
				Vector2D now = span(p);
				// Ratio of spans: start scale 1, start span 100 and span now 150 give 1.5.
				float scale = startScale * now.length() / startLength;
				v.setScaleX(scale);
				v.setScaleY(scale);
				v.setRotation(startRotation + Vector2D.angleBetween(startSpan, now));
			} else {
				v.setTranslationX(v.getTranslationX() + p[0] - lastX);
				v.setTranslationY(v.getTranslationY() + p[1] - lastY);
			}
			break;
		}
		lastX = p[2 * keep];
		lastY = p[2 * keep + 1];
		// Returning true takes the whole gesture, so later events come to this listener.
		return true;
	}

	/**
	 * Vector from pointer 0 to pointer 1; only the first two fingers count.
	 */
	private static Vector2D span(float[] p) {
		Vector2D span = new Vector2D();
		span.set(p[2] - p[0], p[3] - p[1]);
		return span;
	}
}
