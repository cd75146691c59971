/*
 * Robolectric tests that drive EchoMirrorAct, a grid of tiles that all show one piece, some of
 * them flipped. The main test walks the user's path: layout choice, background, flip, the crop
 * dialog, the eraser round trip, save and the back confirmation. Focused tests check scaleToFit
 * and flipHorizontal, the pinch zoom and its pan lock, saveImage overwriting and failing, and
 * captureView on an unmeasured view. The pixel helpers compare tiles by bitmap identity, centre
 * colour or a full left-right mirror comparison. Static values such as EraserActivity.savedBitmap
 * and AppConfig.savedFileName are set just before the call that reads them.
 */
package com.lib.crazymirror;

import static com.solitude.cut.paste.photo.effect.Touches.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.lib.saveimage.AppConfig;
import com.solitude.cut.paste.photo.effect.Activity_SharePic;
import com.solitude.cut.paste.photo.effect.EraserActivity;
import com.solitude.cut.paste.photo.effect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EchoMirrorActTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Assumes the view is an ImageView holding a BitmapDrawable.
     */
    private static Bitmap shown(Activity a, int id) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
    }

    private static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /**
     * Uses integer halves, so for even sizes it reads the pixel just right of and below the true
     * centre.
     */
    private static int centre(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /**
     * True only if every pixel of a equals b's pixel at the same row and the mirrored column. b
     * must be at least as large as a, or getPixel throws.
     */
    private static boolean mirrored(Bitmap a, Bitmap b) {
        for (int y = 0; y < a.getHeight(); y++)
            for (int x = 0; x < a.getWidth(); x++)
                if (a.getPixel(x, y) != b.getPixel(a.getWidth() - 1 - x, y)) return false;
        return true;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    @Test
    public void mirrorJobAsAUserDrivesIt() throws Exception {
        EchoMirrorAct a = Robolectric.buildActivity(EchoMirrorAct.class).setup().get();
        idle();
        // The start piece is fitted into the piece box and fills every tile; 9_4 shows it mirrored.
        Bitmap piece = shown(a, R.id.mirrorImageView1_1);
        // The piece is fitted with its ratio kept, so only one side has to match the piece box.
        assertTrue(piece.getWidth() == a.pieceWidth || piece.getHeight() == a.pieceHeight);
        // The same bitmap object is shared by every plain tile rather than copied.
        assertSame(piece, shown(a, R.id.mirrorImageView12_9));
        assertTrue(mirrored(piece, shown(a, R.id.mirrorImageView9_4)));

        click(a, R.id.imageButtonMirror);
        assertEquals(View.VISIBLE, a.findViewById(R.id.hscMirrorView).getVisibility());
        click(a, R.id.ib5Mirror);
        int[] layouts = {R.id.mirrorRelative1, R.id.mirrorRelative2, R.id.mirrorRelative3,
                R.id.mirrorRelative4, R.id.mirrorRelative5, R.id.mirrorRelative6, R.id.mirrorRelative7,
                R.id.mirrorRelative8, R.id.mirrorRelative9, R.id.mirrorRelative10,
                R.id.mirrorRelative11, R.id.mirrorRelative12};
        // Only index 4, mirrorRelative5, is visible after choosing the fifth layout; the other
        // eleven are INVISIBLE, not GONE.
        for (int i = 0; i < layouts.length; i++)
            assertEquals(i == 4 ? View.VISIBLE : View.INVISIBLE, a.findViewById(layouts[i]).getVisibility());

        click(a, R.id.imageButtonBackground);
        assertEquals(View.VISIBLE, a.findViewById(R.id.hscMirrorBg).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.hscMirrorView).getVisibility());
        int bg3 = centre(BitmapFactory.decodeResource(a.getResources(), R.drawable.mirror_big_3));
        // Shows the background differs before the click, so the equality after it means the click
        // changed it.
        assertFalse(bg3 == centre(shown(a, R.id.mirrorImageView)));
        click(a, R.id.ibMirrorBg3);
        assertEquals(bg3, centre(shown(a, R.id.mirrorImageView)));

        click(a, R.id.imageButtonFlip);
        // Flip replaces the piece with its mirror, so tile 1_1 now matches the original flipped.
        assertTrue(mirrored(piece, shown(a, R.id.mirrorImageView1_1)));

        // Crop: the album pick for 9072 opens the crop dialog; confirming makes a new piece.
        click(a, R.id.imageButtonCrop);
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(9072, pick.requestCode);
        // The reply carries a content Uri for request 9072, which the screen handles by showing
        // its crop dialog instead of starting another activity.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        idle();
        assertTrue(a.cropDialog.isShowing());
        a.cropDialog.findViewById(R.id.btnCrop1).performClick();
        idle();
        assertFalse(a.cropDialog.isShowing());
        Bitmap cropped = shown(a, R.id.mirrorImageView1_1);
        assertNotSame(piece, cropped);
        // The new piece has the colour of whatever the crop layout draws.
        assertEquals(centre(EchoMirrorAct.captureView(a.cropLayout)), centre(cropped));

        // Eraser: started on the piece's temp file for 1009; its result comes back into the tiles.
        click(a, R.id.imageButtonErasor);
        IntentForResult erase = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1009, erase.requestCode);
        assertEquals(EraserActivity.class.getName(), erase.intent.getComponent().getClassName());
        // The eraser receives the current piece through a file whose decoded width equals the
        // cropped piece's width.
        assertEquals(cropped.getWidth(), BitmapFactory.decodeFile(erase.intent.getData().getPath()).getWidth());
        // Set before the result because the screen reads the erased picture from this static
        // field, not from the reply Intent. The 40x40 result is scaled so its height equals
        // pieceHeight.
        EraserActivity.savedBitmap = solid(40, 40, Color.RED);
        shadowOf(a).receiveResult(erase.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(Color.RED, centre(shown(a, R.id.mirrorImageView11_9)));
        assertEquals(a.pieceHeight, shown(a, R.id.mirrorImageView11_9).getHeight());

        // Save writes the PNG and opens the share screen.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        click(a, R.id.imageButtonSave);
        File saved = new File(AppConfig.selectedImagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(),
                "DCIM/" + a.getString(R.string.app_name) + "/saved"), saved.getParentFile());
        // The saved image has the width of mirrorRelative, the laid-out stage.
        assertEquals(a.findViewById(R.id.mirrorRelative).getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
        assertEquals(Activity_SharePic.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Back asks: No stays, Yes leaves.
        a.onBackPressed();
        // The negative button dismisses the dialog and the activity keeps running.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void scaleToFitKeepsTheRatioAndFlipMirrors() {
        // Built without setup: scaleToFit and flipHorizontal need no layout.
        EchoMirrorAct a = Robolectric.buildActivity(EchoMirrorAct.class).get();
        // 1000x500 into 213x142 is limited by the width: the factor 0.213 makes the height 106.5,
        // truncated to 106.
        Bitmap wide = a.scaleToFit(solid(1000, 500, Color.RED), 213, 142);
        assertEquals(213, wide.getWidth());
        assertEquals(106, wide.getHeight());
        // 100x300 is limited by the height: the factor 142/300 makes the width 47.3, truncated to
        // 47.
        Bitmap tall = a.scaleToFit(solid(100, 300, Color.RED), 213, 142);
        assertEquals(47, tall.getWidth());
        assertEquals(142, tall.getHeight());

        Bitmap strip = solid(3, 1, Color.RED);
        strip.setPixel(2, 0, Color.BLUE);
        // The source density is 320, yet the flipped bitmap reports the default density, so it
        // does not inherit the source's.
        strip.setDensity(320);
        Bitmap flipped = a.flipHorizontal(strip);
        assertEquals(Color.BLUE, flipped.getPixel(0, 0));
        assertEquals(Color.RED, flipped.getPixel(2, 0));
        assertEquals(DisplayMetrics.DENSITY_DEFAULT, flipped.getDensity());
    }

    /**
     * The move is 30 px right and 40 px down from the down point.
     */
    private static void drag(EchoMirrorAct a) {
        a.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        a.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 50));
        a.onTouchEvent(touch(MotionEvent.ACTION_UP, 40, 50));
    }

    /** Fingers 1000 px apart: the pinch starts at 1200 px and spreads to 1800 px, a factor of 1.5. */
    private static void pinch(EchoMirrorAct a) {
        a.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 200));
        // The second pointer's index is packed in the bits shifted by 8.
        a.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 0, 200, 1000, 200));
        a.onTouchEvent(touch(MotionEvent.ACTION_MOVE, -100, 200, 1100, 200));
        a.onTouchEvent(touch(MotionEvent.ACTION_MOVE, -400, 200, 1400, 200));
    }

    @Test
    public void pinchZoomsAndLocksThePanUntilAPointerLifts() {
        EchoMirrorAct a = Robolectric.buildActivity(EchoMirrorAct.class).setup().get();
        View stage = a.findViewById(R.id.mirrorRelativeStage);
        pinch(a);
        assertEquals(1.5f, stage.getScaleX(), 0.01f);
        // The pivot is 500, the midpoint between the two fingers at 0 and 1000.
        assertEquals(500f, stage.getPivotX(), 0.01f);
        assertTrue(a.isPanLocked);
        drag(a);
        // While the pan is locked, one-finger moves leave the translation at zero.
        assertEquals(0f, stage.getTranslationX(), 0f);

        // Lifting a pointer clears the lock, so the drag below moves the stage by its full 30 and
        // 40.
        a.onTouchEvent(touch(MotionEvent.ACTION_POINTER_UP, -400, 200, 1400, 200));
        assertFalse(a.isPanLocked);
        drag(a);
        assertEquals(30f, stage.getTranslationX(), 0f);
        assertEquals(40f, stage.getTranslationY(), 0f);

        // A second pinch locks the pan again, so its fingers do not drag the stage.
        pinch(a);
        assertTrue(a.isPanLocked);
        // The translation from the unlocked drag is kept, and the second pinch's fingers do not
        // add to it.
        assertEquals(30f, stage.getTranslationX(), 0f);
    }

    @Test
    public void savesReplaceTheFileAndFailuresAreReported() throws Exception {
        // A temp file that cannot be opened leaves no piece file; the screen still starts.
        File temp = new File(Environment.getExternalStorageDirectory(), "dcim/Temp/abc.png");
        // mkdirs makes a directory at the temp file's path, so opening it as a file fails and
        // savedUri stays null.
        assertTrue(temp.mkdirs());
        EchoMirrorAct a = Robolectric.buildActivity(EchoMirrorAct.class).setup().get();
        assertNull(a.savedUri);

        AppConfig.savedFileName = "same";
        // Both saves use the same savedFileName, so the second overwrites the first and the file
        // reads back blue.
        assertTrue(a.saveImage("", 100, solid(4, 4, Color.RED)));
        assertTrue(a.saveImage("", 100, solid(4, 4, Color.BLUE)));
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/" + a.getString(R.string.app_name) + "/saved/same.png");
        assertEquals(Color.BLUE, BitmapFactory.decodeFile(saved.getPath()).getPixel(0, 0));
        AppConfig.savedFileName = "folder";
        // A directory with the target file's name blocks the write, so saveImage returns false.
        assertTrue(new File(saved.getParentFile(), "folder.png").mkdirs());
        assertFalse(a.saveImage("", 100, solid(4, 4, Color.RED)));
    }

    @Test
    public void captureViewMeasuresAnUnmeasuredView() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(solid(30, 20, Color.RED));
        Bitmap shot = EchoMirrorAct.captureView(view);
        // With no layout the view has no size, so the capture falls back on the drawable's own
        // 30x20.
        assertEquals(30, shot.getWidth());
        assertEquals(20, shot.getHeight());
        assertEquals(Color.RED, shot.getPixel(15, 10));
        // Once laid out, the view is drawn at its own size.
        view.layout(0, 0, 10, 8);
        assertEquals(10, EchoMirrorAct.captureView(view).getWidth());
    }
}
