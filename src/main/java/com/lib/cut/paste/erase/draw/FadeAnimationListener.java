/*
 * Ties an animation to the eraser activity's overlays: the help overlay becomes visible when the
 * animation starts, and the fading view is removed when it ends.
 */
package com.lib.cut.paste.erase.draw;

import android.view.View;
import android.view.animation.Animation;

class FadeAnimationListener implements Animation.AnimationListener {
    final EraserAct1 activity;

    FadeAnimationListener(EraserAct1 eraserAct1) {
        activity = eraserAct1;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the faded view no longer takes space in the layout.
        activity.fadingView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.helpOverlay.setVisibility(View.VISIBLE);
    }
}
