/*
 * Robolectric tests for the cut-out flow: EraserAct1 erases a picked picture by hand, by colour
 * from a tapped point, by lasso, with restore and a touch offset, and keeps undo and redo counts.
 * FethersAct feathers the cut-out's edges and saves it as a PNG. picture() writes a 60x40 test
 * image whose strips of ground differ in red by 20 and 21, so the auto-erase threshold can be
 * checked at its edge. start() sets the help preferences, builds the screen with window focus and
 * drains the looper. Results pass between screens through static fields: EraserAct1.cutBitmap,
 * FethersAct.currentBitmap and EraserActivity.savedBitmap.
 */
package com.lib.cut.paste.erase.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lib.saveimage.AppConfig;
import com.solitude.cut.paste.photo.effect.EraserActivity;
import com.solitude.cut.paste.photo.effect.PhotoPickScreen;
import com.solitude.cut.paste.photo.effect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class EraserTest {
    /**
     * Both colours have alpha FF, so a pixel that still equals one of them was not touched by an
     * erase.
     */
    static final int GROUND = 0xFF20A040, FIGURE = 0xFFC02020;

    /** 60x40: a figure at 20..39 x 10..29 on a ground; the ground's red is 20 higher from x 50, 21 from x 55. */
    Uri picture() throws Exception {
        Bitmap b = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 60; x++)
            for (int y = 0; y < 40; y++)
                b.setPixel(x, y, x >= 20 && x < 40 && y >= 10 && y < 30 ? FIGURE
                        : x >= 55 ? GROUND + (21 << 16) : x >= 50 ? GROUND + (20 << 16) : GROUND);
        File f = new File(Environment.getExternalStorageDirectory(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    <T extends EraserAct1> T start(Class<T> type, Intent intent, boolean help) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("dialogornot13", help).commit();
        AppConfig.setManualHelpShown(RuntimeEnvironment.getApplication(), false);
        T a = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
        idle();
        return a;
    }

    EraserAct1 start(boolean help) throws Exception {
        return start(EraserAct1.class, new Intent().setData(picture()), help);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A single-pointer event with time 0. It is dispatched to the view, so the view's own touch
     * handling runs.
     */
    static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Takes x,y pairs. The first pair is the down, each later pair a move, and the last pair is
     * repeated for the up, so at least one pair is needed.
     */
    static void stroke(View v, float... xy) {
        touch(v, MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2)
            touch(v, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        touch(v, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
    }

    /**
     * The auto erase runs on drawView.worker. join waits for it, and idle then delivers the UI
     * updates it posted, such as hiding the progress view.
     */
    static void autoTap(EraserAct1 a, int x, int y) throws InterruptedException {
        touch(a.drawView, MotionEvent.ACTION_DOWN, x, y);
        touch(a.drawView, MotionEvent.ACTION_UP, x, y);
        a.drawView.worker.join();
        idle();
    }

    /**
     * setProgress alone does not call onStopTrackingTouch, so the helper calls it directly for
     * screens that act on release.
     */
    static void seek(EraserAct1 a, int id, int progress) {
        SeekBar s = a.findViewById(id);
        s.setProgress(progress);
        shadowOf(s).getOnSeekBarChangeListener().onStopTrackingTouch(s);
    }

    static int alpha(EraserAct1 a, int x, int y) {
        return Color.alpha(a.drawView.cut.getPixel(x, y));
    }

    @Test
    public void cutJob() throws Exception {
        PhotoPickScreen pick = Robolectric.buildActivity(PhotoPickScreen.class).setup().get();
        pick.findViewById(R.id.pickButton).performClick();
        Intent request = shadowOf(pick).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, request.getAction());
        Uri uri = picture();
        shadowOf(pick).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        Intent eraser = shadowOf(pick).getNextStartedActivity();
        assertEquals(uri, eraser.getData());

        EraserAct1 a = start(EraserAct1.class, eraser, false);
        assertEquals(60, a.drawView.cut.getWidth());
        // With radius 1, the stroke along y 20 clears 30,20 but leaves 30,25, five pixels below,
        // opaque.
        seek(a, R.id.radiusSeek, 1);
        stroke(a.drawView, 25, 20, 35, 20);
        assertEquals(0, alpha(a, 30, 20));
        assertEquals(255, alpha(a, 30, 25));
        Bitmap shown = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        // Drawing the view shows the figure's own colour where it was not erased.
        a.drawView.draw(new Canvas(shown));
        assertEquals(FIGURE, shown.getPixel(30, 25));

        a.findViewById(R.id.autoButton).performClick();
        // A tap on the ground at 2,2 clears it, including the strip at 57,35 whose red is 21
        // higher. The figure is kept.
        autoTap(a, 2, 2);
        assertEquals(View.GONE, a.progressView.getVisibility());
        assertEquals(0, alpha(a, 2, 2));
        assertEquals(0, alpha(a, 57, 35));
        assertEquals(FIGURE, a.drawView.cut.getPixel(22, 12));

        // Undo reverts only the auto step: the ground returns while the earlier manual erase
        // stays.
        a.findViewById(R.id.undoButton).performClick();
        assertEquals(GROUND, a.drawView.cut.getPixel(2, 2));
        assertEquals(0, alpha(a, 30, 20));

        a.findViewById(R.id.saveButton).performClick();
        assertEquals(FethersAct.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The save hands the cut-out to FethersAct through the static cutBitmap.
        assertEquals(0, Color.alpha(EraserAct1.cutBitmap.getPixel(30, 20)));
        assertEquals(GROUND, EraserAct1.cutBitmap.getPixel(2, 2));

        // Started by the mirror, the eraser hands the cut-out back instead.
        EraserActivity e = start(EraserActivity.class, new Intent().setData(uri), false);
        e.findViewById(R.id.saveButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        assertTrue(e.isFinishing());
        assertEquals(FIGURE, EraserActivity.savedBitmap.getPixel(30, 20));
    }

    @Test
    public void featherAndSave() throws Exception {
        // A 20x20 opaque square at 10..29 on a transparent 40x40 ground.
        Bitmap cut = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        cut.eraseColor(Color.TRANSPARENT);
        for (int x = 10; x < 30; x++)
            for (int y = 10; y < 30; y++)
                cut.setPixel(x, y, FIGURE);
        EraserAct1.cutBitmap = cut;
        FethersAct f = Robolectric.buildActivity(FethersAct.class).setup().get();
        idle();
        feather(f, 3);
        waitForDialog();
        // After feathering by 3, the square's edge at x 10 is partly transparent, its centre stays
        // nearly opaque and x 5 outside stays clear.
        int edge = Color.alpha(FethersAct.currentBitmap.getPixel(10, 20));
        assertTrue("edge " + edge, edge > 0 && edge < 200);
        assertTrue(Color.alpha(FethersAct.currentBitmap.getPixel(20, 20)) > 250);
        assertEquals(0, Color.alpha(FethersAct.currentBitmap.getPixel(5, 20)));

        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        f.findViewById(R.id.featherSave).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The file is written under DCIM/<app name> directly, not its saved folder, using
        // AppConfig.savedFileName.
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/"
                + f.getString(R.string.app_name) + "/" + AppConfig.savedFileName + ".png");
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // The saved PNG is trimmed to the 20x20 square, so its left edge at 0,10 holds the
        // feathered alpha.
        assertEquals(20, png.getWidth());
        assertEquals(20, png.getHeight());
        assertTrue(Color.alpha(png.getPixel(0, 10)) < 200);
        Intent next = shadowOf(f).getNextStartedActivity();
        assertEquals(PhotoPickScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(f.isFinishing());
    }

    static void feather(FethersAct f, int progress) {
        SeekBar s = f.findViewById(R.id.featherSeek);
        s.setProgress(progress);
        shadowOf(s).getOnSeekBarChangeListener().onStopTrackingTouch(s);
    }

    /**
     * Polls the looper until the dialog closes. The loop only ends once the feather thread's
     * dismissal has been posted and run.
     */
    static void waitForDialog() {
        Dialog progressDialog = ShadowDialog.getLatestDialog();
        // The feather thread dismisses the dialog through the main looper when it is done.
        while (progressDialog.isShowing())
            idle();
    }

    @Test
    public void thresholdEdge() throws Exception {
        EraserAct1 a = start(false);
        a.findViewById(R.id.autoButton).performClick();
        autoTap(a, 2, 2);
        // At the default threshold, the strip with red 21 higher is cleared too.
        assertEquals(0, alpha(a, 57, 5));
        // Raising the threshold to 10 reruns the auto step from the same tap. It now clears the
        // strip at +20 but keeps the one at +21.
        seek(a, R.id.thresholdSeek, 10);
        a.drawView.worker.join();
        idle();
        assertEquals(0, alpha(a, 52, 5));
        assertEquals(255, alpha(a, 57, 5));
        // At 9 even the +20 strip is kept and only the plain ground at 45 is cleared.
        seek(a, R.id.thresholdSeek, 9);
        a.drawView.worker.join();
        idle();
        assertEquals(0, alpha(a, 45, 5));
        assertEquals(255, alpha(a, 52, 5));
        // The reruns replace the auto step rather than adding to it, so the undo count stays 1.
        assertEquals("1", ((TextView) a.findViewById(R.id.undoCount)).getText().toString());
    }

    @Test
    public void offsetRestoreLassoAndRedoCounts() throws Exception {
        EraserAct1 a = start(false);
        seek(a, R.id.radiusSeek, 1);
        // Offset 160 moves the erase point 10 px up: the stroke along y 25 clears y 15 and leaves
        // y 25 opaque.
        seek(a, R.id.offsetSeek, 160);
        stroke(a.drawView, 5, 25, 15, 25);
        assertEquals(0, alpha(a, 10, 15));
        assertEquals(255, alpha(a, 10, 25));

        // At 150 there is no shift. The restore along y 15 brings back 7,15, while 13,15 beyond
        // the stroke stays erased.
        seek(a, R.id.offsetSeek, 150);
        a.findViewById(R.id.restoreButton).performClick();
        stroke(a.drawView, 5, 15, 9, 15);
        assertEquals(GROUND, a.drawView.cut.getPixel(7, 15));
        assertEquals(0, alpha(a, 13, 15));

        a.findViewById(R.id.lassoButton).performClick();
        // The closed path 18..42 by 8..32 encloses the figure. Everything outside it is cleared
        // and the figure is kept.
        stroke(a.drawView, 18, 8, 42, 8, 42, 32, 18, 32);
        assertEquals(0, alpha(a, 2, 2));
        assertEquals(0, alpha(a, 50, 20));
        assertEquals(FIGURE, a.drawView.cut.getPixel(30, 20));

        TextView undoCount = a.findViewById(R.id.undoCount), redoCount = a.findViewById(R.id.redoCount);
        // Erase, restore and lasso give three undo steps.
        assertEquals("3", undoCount.getText().toString());
        a.findViewById(R.id.undoButton).performClick();
        a.findViewById(R.id.undoButton).performClick();
        assertEquals("1", undoCount.getText().toString());
        assertEquals("2", redoCount.getText().toString());
        assertTrue(a.redoButton.isEnabled());
        a.findViewById(R.id.redoButton).performClick();
        assertEquals("2", undoCount.getText().toString());
        assertEquals("1", redoCount.getText().toString());
        // Redo reapplies only the restore; the lasso stays undone, so 2,2 is ground again.
        assertEquals(GROUND, a.drawView.cut.getPixel(7, 15));
        assertEquals(GROUND, a.drawView.cut.getPixel(2, 2));
        a.findViewById(R.id.resetButton).performClick();
        // Reset counts as a new undo step and empties the redo list, which disables redo.
        assertEquals("3", undoCount.getText().toString());
        assertEquals("0", redoCount.getText().toString());
        assertFalse(a.redoButton.isEnabled());
        assertEquals(GROUND, a.drawView.cut.getPixel(10, 15));
    }

    @Test
    public void tutorialSteps() throws Exception {
        EraserAct1 a = start(true);
        // The fade and the panel slide have run by the time the window shows.
        assertFalse(a.autoButton.isEnabled() || a.restoreButton.isEnabled() || a.zoomButton.isEnabled());
        assertEquals(View.GONE, a.introHint.getVisibility());
        assertEquals(View.INVISIBLE, a.helpOverlay.getVisibility());
        assertEquals(View.GONE, a.fadingView.getVisibility());
        assertEquals(View.VISIBLE, a.eraseHint.getVisibility());
        assertTrue(a.eraseButton.isEnabled());

        // Each tutorial step enables only the next tool, in the order erase, auto, zoom, a touch
        // hint, lasso, then restore. Each step advances when its tool is used, and the last step
        // brings erase back.
        a.eraseButton.performClick();
        stroke(a.drawView, 2, 2, 4, 2);
        assertTrue(a.autoButton.isEnabled());
        assertFalse(a.eraseButton.isEnabled());
        assertEquals(View.VISIBLE, a.autoHint.getVisibility());
        a.autoButton.performClick();
        autoTap(a, 30, 20);
        assertTrue(a.zoomButton.isEnabled());
        assertFalse(a.autoButton.isEnabled());
        a.zoomButton.performClick();
        assertEquals(View.VISIBLE, a.touchHint.getVisibility());
        stroke(a.drawView, 10, 10, 20, 10);
        assertEquals(View.GONE, a.touchHint.getVisibility());
        assertEquals(View.VISIBLE, a.toolsHint.getVisibility());
        a.lassoButton.performClick();
        stroke(a.drawView, 1, 1, 59, 1, 59, 39, 1, 39);
        assertTrue(a.restoreButton.isEnabled());
        assertFalse(a.lassoButton.isEnabled());
        a.restoreButton.performClick();
        stroke(a.drawView, 2, 2, 4, 2);
        assertTrue(a.eraseButton.isEnabled());
        assertFalse(a.restoreButton.isEnabled());
        assertEquals(View.GONE, a.toolsHint.getVisibility());

        a.findViewById(R.id.helpButton).performClick();
        assertEquals(View.VISIBLE, a.helpOverlay.getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.gotit).performClick();
        // "Got it" ends the tour: showHelp and the stored preference turn off, the view's callback
        // is switched, and every tool is enabled.
        assertFalse(EraserAct1.showHelp);
        assertFalse(a.preferences.getBoolean("dialogornot13", true));
        assertTrue(a.drawView.actionCallback instanceof ActionCompletionListener);
        assertTrue(a.autoButton.isEnabled() && a.lassoButton.isEnabled() && a.zoomButton.isEnabled());
        assertEquals(View.GONE, a.eraseHint.getVisibility());

        // First use of the eraser explains it until "don't show again" is ticked.
        AppConfig.setManualHelpShown(a, true);
        a.eraseButton.performClick();
        AlertDialog help = (AlertDialog) a.currentDialog;
        assertTrue(help.isShowing());
        CheckBox dontShow = (CheckBox) shadowOf(help).getView();
        dontShow.setChecked(true);
        help.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(a.currentDialog);
        assertFalse(AppConfig.isManualHelpShown(a));
    }

    @Test
    public void angleBetweenIsInDegrees() {
        Vector2D right = new Vector2D(), up = new Vector2D();
        right.set(2, 0);
        up.set(0, 3);
        // The vectors have different lengths (2 and 3), so the result depends only on direction: a
        // quarter turn is 90 degrees, not radians.
        assertEquals(90f, Vector2D.angleBetween(right, up), 0.001f);
    }

    @Test
    public void errorPaths() throws Exception {
        // An Intent with no data finds no picture, so the screen shows a toast and finishes before
        // creating drawView.
        EraserAct1 a = start(EraserAct1.class, new Intent(), false);
        assertNull(a.drawView);
        assertEquals("Picture not found", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());

        a = start(false);
        a.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(PhotoPickScreen.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        // With no cut-out there is nothing to save: the screen stays and says so.
        EraserAct1.cutBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        FethersAct f = Robolectric.buildActivity(FethersAct.class).setup().get();
        idle();
        // Cleared after setup so the screen opens normally. The save then finds no cut-out, shows
        // the toast and starts nothing.
        EraserAct1.cutBitmap = null;
        feather(f, 0);
        f.findViewById(R.id.featherSave).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(f).getNextStartedActivity());
    }
}
