/*
 * Runs on the UI thread to show or hide the activity's progress view for an action code posted by
 * ActionCompletionListener.
 */
package com.lib.cut.paste.erase.draw;

import android.view.View;

class ActionProgressRunnable implements Runnable {
    final ActionCompletionListener owner;
    final int action;

    ActionProgressRunnable(ActionCompletionListener actionCompletionListener, int action) {
        owner = actionCompletionListener;
        this.action = action;
    }

    @Override
    public void run() {
        // Code 0 hides the view and 1 shows it; any other code leaves it as it is.
        if (action == 0)
            owner.activity.progressView.setVisibility(View.GONE);
        if (action == 1)
            owner.activity.progressView.setVisibility(View.VISIBLE);
    }
}
