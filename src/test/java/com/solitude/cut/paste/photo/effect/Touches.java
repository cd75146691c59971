/*
 * Builds one MotionEvent with several pointers, taking x and y in turn from the arguments, so
 * (80,100,120,100) gives pointer 0 at (80,100) and pointer 1 at (120,100).
 */
package com.solitude.cut.paste.photo.effect;

import android.os.SystemClock;
import android.view.MotionEvent;

/** Touch events for the tests: one pointer per x, y pair, ids from 0. */
public class Touches {

    public static MotionEvent touch(int action, float... xy) {
        // An odd last value has no partner and is dropped.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        return MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }
}
