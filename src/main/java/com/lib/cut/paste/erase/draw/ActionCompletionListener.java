package com.lib.cut.paste.erase.draw;

/**
 * Both callbacks pass their work to the UI thread, so they may be called from any thread.
 */
class ActionCompletionListener implements ActionCallback {
    final EraserAct1 activity;

    ActionCompletionListener(EraserAct1 eraserAct1) {
        activity = eraserAct1;
    }

    @Override
    public void onActionStarted(int i) {
        new StringBuilder("onAction: ").append(i);
        activity.runOnUiThread(new ActionProgressRunnable(this, i));
    }

    @Override
    public void onActionCompleted(int i) {
        new StringBuilder("onActionCompleted: ").append(i);
        activity.runOnUiThread(new CompletionHideRunnable(this, i));
    }
}
