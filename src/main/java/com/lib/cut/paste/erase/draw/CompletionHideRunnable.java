/*
 * Runs on the UI thread after an action completes and hides the touch hint for action code 5;
 * other codes change nothing.
 */
package com.lib.cut.paste.erase.draw;

import android.view.View;

class CompletionHideRunnable implements Runnable {
    final ActionCompletionListener owner;
    final int action;

    CompletionHideRunnable(ActionCompletionListener actionCompletionListener, int action) {
        owner = actionCompletionListener;
        this.action = action;
    }

    @Override
    public void run() {
        if (action == 5)
            owner.activity.touchHint.setVisibility(View.GONE);
    }
}
