/*
 * Moves the eraser screen's guided hints from step to step. For each action code it hides the
 * current hint, pulses the next hint and highlight with the shared pulse animation, and usually
 * enables the next button while disabling the previous one. Codes 1 to 5 each select exactly one
 * branch; any other code does nothing.
 */
package com.lib.cut.paste.erase.draw;

import android.view.View;

class StateAnimationRunnable implements Runnable {
    final EraserAct1 activity;
    final int action;

    StateAnimationRunnable(EraserAct1 eraserAct1, int action) {
        activity = eraserAct1;
        this.action = action;
    }

    @Override
    public void run() {
        // Code 2 moves to the restore step: restore is enabled and lasso disabled.
        if (action == 2) {
            activity.actionHint.setVisibility(View.GONE);
            activity.actionHint.clearAnimation();
            activity.restoreHighlight.startAnimation(activity.pulseAnimation);
            activity.restoreButton.setEnabled(true);
            activity.lassoButton.setEnabled(false);
        }
        // Code 1 moves from erase to auto: auto is enabled and erase disabled.
        if (action == 1) {
            activity.actionHint.setVisibility(View.GONE);
            activity.actionHint.clearAnimation();
            activity.autoHint.setVisibility(View.VISIBLE);
            activity.autoHint.startAnimation(activity.pulseAnimation);
            activity.autoHighlight.startAnimation(activity.pulseAnimation);
            activity.autoButton.setEnabled(true);
            activity.eraseButton.setEnabled(false);
        }
        // Code 4 moves from auto to zoom: zoom is enabled and auto disabled.
        if (action == 4) {
            activity.actionHint.setVisibility(View.GONE);
            activity.actionHint.clearAnimation();
            activity.zoomHint.setVisibility(View.VISIBLE);
            activity.zoomHint.startAnimation(activity.pulseAnimation);
            activity.zoomHighlight.startAnimation(activity.pulseAnimation);
            activity.zoomButton.setEnabled(true);
            activity.autoButton.setEnabled(false);
        }
        // Code 3 returns to the erase step and disables restore.
        if (action == 3) {
            activity.toolsHint.setVisibility(View.GONE);
            // These clearAnimation calls stop the four tool pulses that code 5 starts.
            activity.undoHighlight.clearAnimation();
            activity.redoHighlight.clearAnimation();
            activity.resetHighlight.clearAnimation();
            activity.saveHighlight.clearAnimation();
            activity.eraseHint.setVisibility(View.VISIBLE);
            activity.eraseHint.startAnimation(activity.pulseAnimation);
            activity.eraseHighlight.startAnimation(activity.pulseAnimation);
            activity.eraseButton.setEnabled(true);
            activity.restoreButton.setEnabled(false);
        }
        // Code 5 shows the tools step: it pulses the undo, redo, reset and save highlights and
        // hides the touch and zoom hints, but changes no button's enabled state.
        if (action == 5) {
            activity.actionHint.setVisibility(View.GONE);
            activity.actionHint.clearAnimation();
            activity.toolsHint.setVisibility(View.VISIBLE);
            activity.undoHighlight.startAnimation(activity.pulseAnimation);
            activity.redoHighlight.startAnimation(activity.pulseAnimation);
            activity.resetHighlight.startAnimation(activity.pulseAnimation);
            activity.saveHighlight.startAnimation(activity.pulseAnimation);
            activity.touchHint.setVisibility(View.GONE);
            activity.zoomHint.setVisibility(View.GONE);
            activity.zoomButton.clearAnimation();
        }
    }
}
