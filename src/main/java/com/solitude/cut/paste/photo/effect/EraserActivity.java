/*
 * EraserAct1 subclass whose finishCut stores the cut-out in the static savedBitmap, reports
 * RESULT_OK with an empty intent and closes. The caller therefore reads the bitmap from that
 * field, not from the result intent.
 */
package com.solitude.cut.paste.photo.effect;

import android.content.Intent;
import android.graphics.Bitmap;

import com.lib.cut.paste.erase.draw.EraserAct1;

/**
 * The eraser as the mirror starts it for request 1009: the cut-out goes back to the caller.
 */
public class EraserActivity extends EraserAct1 {
    public static Bitmap savedBitmap;

    @Override
    protected void finishCut(Bitmap bitmap) {
        savedBitmap = bitmap;
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
