/*
 * UI-thread step posted by ActionListener that toggles the progress view.
 */
package com.lib.cut.paste.erase.draw;

import android.view.View;

class ProgressToggleRunnable implements Runnable {
    final ActionListener owner;
    final int action;

    ProgressToggleRunnable(ActionListener actionListener, int action) {
        owner = actionListener;
        this.action = action;
    }

    @Override
    public void run() {
        // Code 0 hides the view, 1 shows it, and every other code leaves it unchanged.
        if (action == 0)
            owner.activity.progressView.setVisibility(View.GONE);
        if (action == 1)
            owner.activity.progressView.setVisibility(View.VISIBLE);
    }
}
