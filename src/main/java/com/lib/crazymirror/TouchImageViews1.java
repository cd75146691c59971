/*
 * Keeps its own Matrix as the only place the image is placed. fitImage resets it whenever the
 * image or the size changes, the scale detector post-multiplies zoom about the focus, and
 * one-finger moves post-translate it. Every change is pushed with setImageMatrix, which takes
 * effect because the scale type is MATRIX. getCroppedImage then draws the view as shown, so the
 * crop is the frame's contents at view size.
 */
package com.lib.crazymirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image that the user pans with one finger and zooms with two inside the crop frame. The crop is
 * what the frame shows.
 */
public class TouchImageViews1 extends ImageView {
    /**
     * Edited in place and pushed again after each change.
     */
    final Matrix imageMatrix = new Matrix();
    final ScaleGestureDetector scaleDetector;
    /**
     * Last touch point, updated on every event so moves are measured from the previous one.
     */
    float lastX, lastY;

    public TouchImageViews1(Context context) {
        this(context, null);
    }

    public TouchImageViews1(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** A new image, or a new frame size, starts with the whole image centred in the frame. */
    void fitImage() {
        // Before layout the width is 0; onSizeChanged calls this again once the view has a size.
        if (getDrawable() == null || getWidth() == 0)
            return;
        // CENTER fits the whole image: 800x400 in a 400x400 view becomes 400x200, moved 100 down.
        imageMatrix.setRectToRect(new RectF(0, 0, getDrawable().getIntrinsicWidth(),
                        getDrawable().getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so its state is current when the pan is checked.
        scaleDetector.onTouchEvent(event);
        // Tracks the highest-index pointer.
        int last = event.getPointerCount() - 1;
        float x = event.getX(last), y = event.getY(last);
        // A pan only follows one finger; a pointer going up or down restarts it.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
                && !scaleDetector.isInProgress()) {
            imageMatrix.postTranslate(x - lastX, y - lastY);
            setImageMatrix(imageMatrix);
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** What the frame shows now, at the view's size. */
    public Bitmap getCroppedImage() {
        // Drawing the whole view at its own size also takes the background and any empty margin
        // around the image.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
