/*
 * Listener that feeds pinch steps into the activity's zoom state.
 */
package com.lib.crazymirror;

import android.view.ScaleGestureDetector;

/**
 * Pinch zoom of the stage around the fingers' focus. It locks panning, which onTouchEvent releases
 * when a pointer lifts, so the pinch does not also drag the stage.
 */
class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final EchoMirrorAct activity;

    ScaleListener(EchoMirrorAct activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        activity.isMultiTouch = true;
        activity.isPanLocked = true;
        // The scale is cumulative: factors 1.1 then 1.1 from 1.0 give 1.21.
        activity.scale *= detector.getScaleFactor();
        // The pivot is set before applyScale, so the zoom centres on the fingers.
        activity.setPivot(detector.getFocusX(), detector.getFocusY());
        activity.applyScale();
        return true;
    }
}
