/*
 * Forwards start and completion callbacks from a background action to the activity's UI thread.
 * There, each posted runnable changes one view's visibility by action code.
 */
package com.lib.cut.paste.erase.draw;

class ActionCompletionListener implements ActionCallback {
    final EraserAct1 activity;

    ActionCompletionListener(EraserAct1 eraserAct1) {
        activity = eraserAct1;
    }

    @Override
    public void onActionStarted(int action) {
        // Posted through runOnUiThread, since views may only be changed on the main thread.
        activity.runOnUiThread(new ActionProgressRunnable(this, action));
    }

    @Override
    public void onActionCompleted(int action) {
        activity.runOnUiThread(new CompletionHideRunnable(this, action));
    }
}
