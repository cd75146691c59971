/*
 * When the animation ends, hides the help overlay and, only while help is showing, advances from
 * the intro hint to the erase step.
 */
package com.lib.cut.paste.erase.draw;

import android.view.View;
import android.view.animation.Animation;

class PanelAnimationEndListener implements Animation.AnimationListener {
    final EraserAct1 activity;

    PanelAnimationEndListener(EraserAct1 eraserAct1) {
        activity = eraserAct1;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE keeps the overlay's space in the layout, unlike GONE.
        activity.helpOverlay.setVisibility(View.INVISIBLE);
        // showHelp is static, so once GotItClickListener sets it false this step no longer runs on
        // later animations.
        if (EraserAct1.showHelp) {
            activity.introHint.setVisibility(View.GONE);
            activity.introHint.clearAnimation();
            activity.eraseHint.setVisibility(View.VISIBLE);
            activity.eraseHint.startAnimation(activity.pulseAnimation);
            activity.eraseButton.setEnabled(true);
            activity.eraseHighlight.startAnimation(activity.pulseAnimation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
