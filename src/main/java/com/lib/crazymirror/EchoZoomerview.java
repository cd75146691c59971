/*
 * Frame that holds the stage being zoomed and panned.
 */
package com.lib.crazymirror;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The frame of the mirror screen; the activity zooms and pans the stage inside it.
 */
public class EchoZoomerview extends RelativeLayout {

    /**
     * Used when the view is inflated from a layout.
     */
    public EchoZoomerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used from code, with the size fixed in pixels through RelativeLayout's LayoutParams.
     */
    public EchoZoomerview(Context context, int width, int height) {
        super(context);
        setLayoutParams(new LayoutParams(width, height));
    }
}
