/*
 * Swaps which bottom strip shows. INVISIBLE rather than GONE keeps the hidden strip's space, so
 * the layout does not shift.
 */
package com.lib.crazymirror;

import android.view.View;

/**
 * Shows the strip of backgrounds in place of the strip of arrangements.
 */
class BackgroundClickListener implements View.OnClickListener {
    final EchoMirrorAct activity;

    BackgroundClickListener(EchoMirrorAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bgScroll.setVisibility(View.VISIBLE);
        activity.mirrorScroll.setVisibility(View.INVISIBLE);
    }
}
