/*
 * Mirrors the piece and keeps its flipped copy the mirror of it, so both tile versions turn
 * together.
 */
package com.lib.crazymirror;

import android.view.View;

/**
 * Mirrors the piece left to right in every tile.
 */
class FlipClickListener implements View.OnClickListener {
    final EchoMirrorAct activity;

    FlipClickListener(EchoMirrorAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pieceBitmap = activity.flipHorizontal(activity.pieceBitmap);
        // Flipping the new piece gives back the old one, so piece and flipped simply swap.
        activity.flippedBitmap = activity.flipHorizontal(activity.pieceBitmap);
        activity.setPieceImages();
    }
}
