/*
 * Swaps which bottom strip shows; the backgrounds strip is made INVISIBLE, keeping its space so
 * the layout does not shift.
 */
package com.lib.crazymirror;

import android.view.View;

/**
 * Shows the strip of arrangements in place of the strip of backgrounds.
 */
class MirrorClickListener implements View.OnClickListener {
    final EchoMirrorAct activity;

    MirrorClickListener(EchoMirrorAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mirrorScroll.setVisibility(View.VISIBLE);
        activity.bgScroll.setVisibility(View.INVISIBLE);
    }
}
