/*
 * PointF with in-place normalization and a signed angle in degrees between two vectors.
 */
package com.lib.cut.paste.erase.draw;

import android.graphics.PointF;

public class Vector2D extends PointF
{
    public static float angleBetween(Vector2D v1, Vector2D v2)
    {
        // Both inputs are normalized in place, so the caller's vectors change.
        v1.normalize();
        v2.normalize();
        // A difference of atan2 values, e.g. (1,0) to (0,1) gives 90 and the reverse gives -90;
        // the result is not wrapped, so it can lie between -360 and 360.
        return (float) ((Math.atan2(v2.y, v2.x) - Math.atan2(v1.y, v1.x)) * 180 / Math.PI);
    }

    public void normalize()
    {
        float mag = (float) Math.sqrt(x * x + y * y);
        x = x / mag;
        y = y / mag;
    }
}
