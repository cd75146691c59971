/*
 * Handles action callbacks for the eraser activity. Completion goes straight to
 * handleActionCompleted on the calling thread, while start is posted to the UI thread to toggle
 * the progress view.
 */
package com.lib.cut.paste.erase.draw;

class ActionListener implements ActionCallback {
    final EraserAct1 activity;

    ActionListener(EraserAct1 eraserAct1) {
        activity = eraserAct1;
    }

    @Override
    public void onActionCompleted(int action) {
        activity.handleActionCompleted(action);
    }

    @Override
    public void onActionStarted(int action) {
        activity.runOnUiThread(new ProgressToggleRunnable(this, action));
    }

}
