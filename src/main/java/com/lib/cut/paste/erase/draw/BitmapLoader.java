/*
 * Decodes a drawable resource. The scaled variant then resizes it with filtering to exactly w by
 * h, without keeping the aspect ratio.
 */
package com.lib.cut.paste.erase.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader {

    public static Bitmap loadBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public static Bitmap loadScaledBitmap(Context context, int resId, int w, int h) {
        return Bitmap.createScaledBitmap(loadBitmap(context, resId), w, h, true);
    }
}
