/*
 * Builds the piece in order: capture the crop frame, scale it to piece size, then flip that copy,
 * so setPieceImages gets both versions.
 */
package com.lib.crazymirror;

import android.view.View;

/**
 * Takes what the crop frame shows as the new piece of every tile, and closes the crop dialog.
 */
class CropClickListener implements View.OnClickListener {
    final EchoMirrorAct activity;

    CropClickListener(EchoMirrorAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sourceBitmap = EchoMirrorAct.captureView(activity.cropLayout);
        activity.sourceWidth = activity.sourceBitmap.getWidth();
        activity.sourceHeight = activity.sourceBitmap.getHeight();
        // Pieces come from the full capture, not from the old piece, so each crop starts fresh.
        activity.pieceBitmap = activity.scaleToFit(activity.sourceBitmap, activity.pieceWidth,
                activity.pieceHeight);
        activity.flippedBitmap = activity.flipHorizontal(activity.pieceBitmap);
        activity.setPieceImages();
        // The eraser is started on this file, so it must hold the new piece.
        activity.saveTempImage(activity.pieceBitmap);
        activity.cropDialog.dismiss();
    }
}
