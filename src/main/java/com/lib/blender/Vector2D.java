/*
 * A PointF that can scale itself to unit length, plus the signed angle in degrees for turning from
 * one direction to another.
 */
package com.lib.blender;

import android.graphics.PointF;

public class Vector2D extends PointF {
	public void normalize() {
		float length = (float) Math.sqrt((x * x) + (y * y));
		x = x / length;
		y = y / length;
	}

	public static float angleBetween(Vector2D v1, Vector2D v2) {
		// Normalizes both arguments in place, which changes the caller's vectors.
		v1.normalize();
		v2.normalize();
		// radians to degrees
		return (float) (57.29577951308232 * (Math.atan2(v2.y,
				v2.x) - Math.atan2(v1.y, v1.x)));
	}
}
