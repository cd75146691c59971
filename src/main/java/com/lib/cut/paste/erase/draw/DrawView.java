/*
 * Holds the picture and a mutable copy that the tools change, and draws the copy through a
 * pan-and-zoom matrix. Touches are mapped through the inverse matrix into bitmap pixels. Erase and
 * restore draw round strokes on the copy, lasso clears outside a closed path, and auto runs a
 * flood erase on a new thread. Every gesture except zoom first pushes a copy onto the undo stack
 * and empties redo. Undo, redo and reset swap whole bitmaps through setCut, which also reports the
 * stack sizes.
 */
package com.lib.cut.paste.erase.draw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The picture and its erasable copy. The mode is the tool's action code: 1 erase, 2 lasso,
 * 3 restore, 4 auto, 5 zoom. Every tool but zoom works at the touch point moved up by offset.
 */
@SuppressLint("ViewConstructor")
public class DrawView extends View implements BackgroundWorker {
    /**
     * Never drawn on. It is the source for the restore shader and for reset.
     */
    final Bitmap original;
    /**
     * Always a mutable ARGB_8888 bitmap so that cutCanvas can draw into it. Undo, redo and reset
     * replace this object instead of changing its pixels.
     */
    Bitmap cut;
    Canvas cutCanvas;
    /**
     * Each undo entry is a full copy of cut taken before a gesture. redoList holds the bitmaps
     * that undo took off.
     */
    final ArrayList<Bitmap> undoList = new ArrayList<>();
    final ArrayList<Bitmap> redoList = new ArrayList<>();
    ActionCallback actionCallback;
    UndoRedoCallback undoRedoCallback;
    int mode = 1;
    /**
     * Radius in screen pixels. stroke converts it to bitmap pixels through the inverse matrix.
     */
    int radius = 20;
    int offset;
    /**
     * The largest allowed difference in any one channel. A value of 255 or more lets every pixel
     * match.
     */
    int threshold = 30;
    Thread worker;
    /**
     * Holds the mode of the last gesture, or 0 after any setCut. applyThreshold acts only when it
     * is 4.
     */
    int lastAction;
    int autoX, autoY;
    /**
     * matrix maps bitmap coordinates to view coordinates. inverse is recomputed after every change
     * so that touches can be mapped back.
     */
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint restorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearFillPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path lasso = new Path();
    private boolean touching;
    /**
     * lastX and lastY are view coordinates of the last touch or zoom midpoint. prevX and prevY are
     * the last point in bitmap coordinates.
     */
    private float lastX, lastY, prevX, prevY, lastDistance;
    private int lastCount;

    public DrawView(Context context, Bitmap bitmap) {
        super(context);
        original = bitmap;
        setCut(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
        // SRC with a shader of the original repaints the stroke area with the untouched pixels at
        // the same position. This brings back erased parts, because cutCanvas uses bitmap
        // coordinates.
        restorePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        restorePaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        restorePaint.setStrokeCap(Paint.Cap.ROUND);
        clearFillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(2);
    }

    public void setRadius(int r) {
        radius = r;
    }

    public void setOffset(int o) {
        offset = o;
    }

    public void setThreshold(int t) {
        threshold = t;
    }

    /**
     * Redoes the last auto erase, from the picture before it, with the current threshold.
     */
    public void applyThreshold() {
        if (lastAction == 4) {
            // lastAction is 4 only after ACTION_DOWN pushed a snapshot, so the list is not empty
            // here. The copy keeps that snapshot for undo. cut is set directly, not through
            // setCut, so lastAction stays 4 and every threshold change starts from the same
            // picture.
            cut = undoList.get(undoList.size() - 1).copy(Bitmap.Config.ARGB_8888, true);
            cutCanvas = new Canvas(cut);
            startAuto();
        }
    }

    public void undo() {
        if (!undoList.isEmpty()) {
            // The current bitmap moves to redo as it is; it needs no copy because it stops being
            // edited.
            redoList.add(cut);
            setCut(undoList.remove(undoList.size() - 1));
        }
    }

    public void redo() {
        if (!redoList.isEmpty()) {
            undoList.add(cut);
            setCut(redoList.remove(redoList.size() - 1));
        }
    }

    /**
     * Brings the whole picture back as one step that undo can take back.
     */
    public void reset() {
        snapshot();
        setCut(original.copy(Bitmap.Config.ARGB_8888, true));
    }

    public Bitmap getCutBitmap() {
        // Returns a copy, so later edits in the view do not change the bitmap handed out.
        return cut.copy(Bitmap.Config.ARGB_8888, true);
    }

    private void setCut(Bitmap bitmap) {
        cut = bitmap;
        cutCanvas = new Canvas(bitmap);
        // Any swap ends the chance to re-run the last auto erase.
        lastAction = 0;
        report();
        invalidate();
    }

    private void snapshot() {
        // A copy is needed because cut keeps being drawn on. A new change drops the redo history.
        undoList.add(cut.copy(Bitmap.Config.ARGB_8888, true));
        redoList.clear();
        report();
    }

    private void report() {
        if (undoRedoCallback != null) {
            undoRedoCallback.onUndoChanged(!undoList.isEmpty(), undoList.size());
            undoRedoCallback.onRedoChanged(!redoList.isEmpty(), redoList.size());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(cut, 0, 0, null);
        canvas.drawPath(lasso, linePaint);
        canvas.restore();
        // Drawn after restore, in view coordinates, offset pixels above the finger where the tool
        // acts.
        if (touching && mode != 5)
            canvas.drawCircle(lastX, lastY - offset, radius, linePaint);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == 5)
            return zoom(event);
        lastX = event.getX();
        lastY = event.getY();
        // The offset is subtracted in view pixels before mapping, so it looks the same on screen
        // at any zoom.
        float[] p = {lastX, lastY - offset};
        inverse.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // Each gesture becomes one undo step, taken before anything is drawn.
                snapshot();
                lastAction = mode;
                if (mode == 4) {
                    autoX = (int) p[0];
                    autoY = (int) p[1];
                    startAuto();
                } else if (mode == 2) {
                    lasso.moveTo(p[0], p[1]);
                } else {
                    stroke(p[0], p[1], p[0], p[1]);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves extend the lasso or draw a segment from the previous bitmap point. Auto
                // ignores moves.
                if (mode == 2)
                    lasso.lineTo(p[0], p[1]);
                else if (mode != 4)
                    stroke(prevX, prevY, p[0], p[1]);
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                if (mode == 2) {
                    lasso.close();
                    // Inverse filling clears everything outside the closed lasso; the line itself
                    // is drawn with the plain fill, or it would paint the whole view.
                    lasso.setFillType(Path.FillType.INVERSE_WINDING);
                    cutCanvas.drawPath(lasso, clearFillPaint);
                    lasso.reset();
                    lasso.setFillType(Path.FillType.WINDING);
                }
                // The auto erase reports from its own thread when it is done.
                if (mode != 4)
                    actionCallback.onActionCompleted(mode);
                break;
        }
        // Kept after every event as the start of the next move segment.
        prevX = p[0];
        prevY = p[1];
        invalidate();
        return true;
    }

    private void stroke(float x0, float y0, float x1, float y1) {
        Paint paint = mode == 3 ? restorePaint : clearPaint;
        paint.setStrokeWidth(2 * inverse.mapRadius(radius));
        cutCanvas.drawLine(x0, y0, x1, y1, paint);
    }

    /**
     * One finger pans, two pan and pinch about their midpoint. A change in the finger count only
     * sets the new start, so the picture does not jump.
     */
    private boolean zoom(MotionEvent event) {
        int n = event.getPointerCount();
        float x = n > 1 ? (event.getX(0) + event.getX(1)) / 2 : event.getX();
        float y = n > 1 ? (event.getY(0) + event.getY(1)) / 2 : event.getY();
        float d = n > 1 ? (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) : 0;
        int action = event.getActionMasked();
        // A change in pointer count skips the transform. For example, two fingers moving from 100
        // to 150 apart scale by 1.5 about their midpoint, after panning by the midpoint's move.
        if (action == MotionEvent.ACTION_MOVE && n == lastCount) {
            matrix.postTranslate(x - lastX, y - lastY);
            if (n > 1)
                matrix.postScale(d / lastDistance, d / lastDistance, x, y);
            // Keeps touch mapping and stroke widths in step with the new view.
            matrix.invert(inverse);
            invalidate();
        }
        if (action == MotionEvent.ACTION_UP)
            actionCallback.onActionCompleted(5);
        lastX = x;
        lastY = y;
        lastDistance = d;
        lastCount = n;
        return true;
    }

    private void startAuto() {
        worker = new Thread(new DelegatingRunnable(this));
        worker.start();
    }

    /**
     * Flood erase from the auto point: every pixel joined to it whose channels each differ from
     * its colour by at most threshold becomes transparent.
     */
    @Override
    public void doWork() {
        actionCallback.onActionStarted(1);
        int w = cut.getWidth();
        int h = cut.getHeight();
        // A start point off the picture leaves it unchanged, but all three callbacks still fire.
        if (autoX >= 0 && autoY >= 0 && autoX < w && autoY < h) {
            int[] pixels = new int[w * h];
            cut.getPixels(pixels, 0, w, 0, 0, w, h);
            int seed = pixels[autoY * w + autoX];
            boolean[] seen = new boolean[w * h];
            // The seen array queues each index at most once, so w*h slots are enough.
            int[] queue = new int[w * h];
            int head = 0;
            int tail = 0;
            queue[tail++] = autoY * w + autoX;
            seen[autoY * w + autoX] = true;
            while (head < tail) {
                int i = queue[head++];
                // A pixel that does not match is not cleared and its neighbours are not queued, so
                // it becomes part of the boundary.
                if (!near(pixels[i], seed))
                    continue;
                // seed still holds the start colour, so later pixels are compared with it, not
                // with the cleared zero.
                pixels[i] = 0;
                int x = i % w;
                // Left and right neighbours are dropped at row edges so the fill does not wrap. Up
                // and down neighbours out of range fail the bounds test. For example, with w=4 and
                // i=4 at x=0, this gives -1, 5, 0 and 8.
                for (int next : new int[]{x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, i - w, i + w}) {
                    if (next >= 0 && next < pixels.length && !seen[next]) {
                        seen[next] = true;
                        queue[tail++] = next;
                    }
                }
            }
            // Written back in one call. postInvalidate is used because this runs off the UI
            // thread.
            cut.setPixels(pixels, 0, w, 0, 0, w, h);
        }
        postInvalidate();
        actionCallback.onActionStarted(0);
        actionCallback.onActionCompleted(4);
    }

    private boolean near(int color, int seed) {
        // Shifts 0, 8, 16 and 24 compare blue, green, red and alpha. For example, with threshold
        // 30 and a seed red of 200, a red of 225 differs by 25 and passes, while 240 differs by 40
        // and fails.
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((color >>> shift & 255) - (seed >>> shift & 255)) > threshold)
                return false;
        }
        return true;
    }
}
