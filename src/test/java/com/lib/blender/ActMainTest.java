/*
 * Robolectric tests that drive Act_Main through its buttons and activity results: background
 * picks, the colour chooser, album and camera imports, crop layers, the opacity and blur sliders,
 * layer gestures, save and reset. Further tests cover the screen-fit and blur-radius rules,
 * ImageResizer, the tutorial gating and the failure paths. Most steps go through the same chain:
 * click performs a click and drains the main looper, started pops the next for-result intent and
 * checks its request code, and result feeds a reply back, optionally carrying a file Uri. Static
 * state such as Act_Main.pickedBitmap, Act_Crop1.croppedBitmap, AppConfig fields and the "tut"
 * preference is shared across screens, so tests set it before the call that reads it.
 */
package com.lib.blender;

import static com.solitude.cut.paste.photo.effect.Touches.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.lib.saveimage.AppConfig;
import com.solitude.cut.paste.photo.effect.Activity_SharePic;
import com.solitude.cut.paste.photo.effect.PhotoPickScreen;
import com.solitude.cut.paste.photo.effect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ActMainTest {
    /**
     * The activity under test. Only start() assigns it, so every helper that reads it needs
     * start() to have run first.
     */
    private Act_Main a;

    /**
     * Runs every task queued on the main looper. Clicks and results post work, so assertions made
     * without this would see the state from before that work ran.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The provider is registered before the activity is built, so it is already in place when a
     * camera result is delivered. The trailing idle lets posted startup work finish before the
     * test looks at views.
     */
    private void start() {
        // The platform scans a camera's file:// output through the media provider, which the host
        // lacks; this one gives the file's own Uri back.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        a = Robolectric.buildActivity(Act_Main.class).setup().get();
        idle();
    }

    public static class Media extends ContentProvider {
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Throws a NullPointerException if the id is not in the current content view.
     */
    private void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Consumes the next for-result start. Request codes must therefore be checked in the order the
     * screen starts activities, and the returned intent is the one to pass to result().
     */
    private Intent started(int request) {
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(request, r.requestCode);
        return r.intent;
    }

    /**
     * A null file sends a reply with no data intent, as a camera does, because the picture is then
     * read from the file the request named. The idle lets handlers that post work finish before
     * the caller asserts.
     */
    private void result(Intent request, int code, File picked) {
        shadowOf(a).receiveResult(request, code, picked == null ? null : new Intent().setData(Uri.fromFile(picked)));
        idle();
    }

    /**
     * Writes a solid-colour PNG to the external storage root, overwriting any file with that name.
     * PNG at quality 100 is lossless, so exact colour assertions hold after decoding.
     */
    private static File png(String name, int w, int h, int color) throws IOException {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Writes plain text bytes so that any decode of the file fails. The path is the caller's, so
     * it can be put exactly where the screen will read.
     */
    private static File garbage(String path) throws IOException {
        File f = new File(path);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write("not an image".getBytes());
        }
        return f;
    }

    /**
     * Assumes the stage image holds a BitmapDrawable. After a colour background the drawable is
     * null and this cast would throw.
     */
    private Bitmap stage() {
        return ((BitmapDrawable) a.stageImage.getDrawable()).getBitmap();
    }

    /**
     * A layer is a ViewGroup of ImageViews. The tests read child 0 as the opaque picture and child
     * 1 as the copy with faded edges.
     */
    private static Bitmap shown(View layer, int child) {
        return ((BitmapDrawable) ((ImageView) ((ViewGroup) layer).getChildAt(child)).getDrawable()).getBitmap();
    }

    /**
     * Layers are indexed in drawing order, with index 0 at the back, so bringing a layer to the
     * front changes its index.
     */
    private View layer(int i) {
        return a.stage2Layout.getChildAt(i);
    }

    /**
     * Picks a picture for the crop button and returns the crop screen's request. The host's
     * MediaStore hands back a blank 100x100 picture for any pick, so it is painted green.
     */
    private Intent pickToCrop() {
        click(R.id.buttonCropImage);
        result(started(9072), Activity.RESULT_OK, new File("pick.png"));
        Intent crop = started(5);
        assertEquals(Act_Crop1.class.getName(), crop.getComponent().getClassName());
        // Painted after the crop intent is issued but before Act_Crop1 is built, so the crop
        // screen captures the green picture.
        Act_Main.pickedBitmap.eraseColor(Color.GREEN);
        return crop;
    }

    @Test
    public void blenderJobAsAUserDrivesIt() throws Exception {
        start();
        View panel = a.findViewById(R.id.relativeDialogBg);
        click(R.id.buttonBackground);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Uses the top-left pixel of the decoded resource. The assertNotEquals that follows shows
        // the initial stage differs, so the later equality proves the click changed it.
        int bg5 = BitmapFactory.decodeResource(a.getResources(), R.drawable.blender_big_5).getPixel(0, 0);
        assertNotEquals(bg5, stage().getPixel(0, 0));
        click(R.id.btnBG5);
        assertEquals(bg5, stage().getPixel(0, 0));
        assertEquals(View.GONE, panel.getVisibility());

        click(R.id.btnBGColor);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup sliders = (ViewGroup) shadowOf(chooser).getView();
        // Sets children 1 to 3 to 10, 20 and 30, which the assertion below reads back as red,
        // green and blue. Child 0 is left alone.
        for (int i = 1; i <= 3; i++) ((SeekBar) sliders.getChildAt(i)).setProgress(10 * i);
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Choosing a colour clears the stage image and paints stage1Layout's background instead.
        assertNull(a.stageImage.getDrawable());
        assertEquals(Color.rgb(10, 20, 30), ((ColorDrawable) a.stage1Layout.getBackground()).getColor());

        // Album and camera backgrounds are resized to the screen width (320) through the temp file.
        click(R.id.btnBGAlbum);
        Intent album = started(3);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.getData());
        // The 640x320 picture scaled to the 320 width keeps its 2:1 ratio, giving 320x160.
        result(album, Activity.RESULT_OK, png("album.png", 640, 320, Color.RED));
        assertEquals(320, stage().getWidth());
        assertEquals(160, stage().getHeight());
        assertEquals(Color.RED, stage().getPixel(100, 100));
        click(R.id.btnBGCamera);
        Intent camera = started(4);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals(a.cameraUri, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Writes the capture under the name the screen's cameraUri uses. The bytes are PNG despite
        // the .jpg name and still decode. At width 320, 100x50 scales to a height of 160.
        png("blender_camera.jpg", 100, 50, Color.BLUE);
        result(camera, Activity.RESULT_OK, null);
        assertEquals(160, stage().getHeight());
        assertEquals(Color.BLUE, stage().getPixel(100, 100));

        // Crop: the 300x300 frame's capture becomes a layer whose copy fades at the edges.
        Intent crop = pickToCrop();
        // Built from the same crop intent that Act_Main issued, so the crop screen gets the extras
        // it would normally receive.
        Act_Crop1 cropper = Robolectric.buildActivity(Act_Crop1.class, crop).setup().get();
        idle();
        assertEquals(View.GONE, cropper.findViewById(R.id.btnCrop2).getVisibility());
        cropper.findViewById(R.id.btnCrop1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        assertTrue(cropper.isFinishing());
        // Sent with no data intent; the cropped picture reaches Act_Main without going through the
        // Intent.
        result(crop, Activity.RESULT_OK, null);
        View first = layer(0);
        // x 0, y 160 is the left edge at mid-height of the 320-wide layer. The picture stays
        // opaque green there, while the copy's alpha climbs from under 40 at x 0, through under
        // 128 at x 30, to over 250 at the centre x 160.
        assertEquals(Color.GREEN, shown(first, 0).getPixel(0, 160));
        Bitmap copy = shown(first, 1);
        assertTrue(Color.alpha(copy.getPixel(0, 160)) < 40);
        assertTrue(Color.alpha(copy.getPixel(30, 160)) < 128);
        assertTrue(Color.alpha(copy.getPixel(160, 160)) > 250);
        ImageView copyView = (ImageView) ((ViewGroup) first).getChildAt(1);
        assertEquals(125, copyView.getImageAlpha());

        click(R.id.buttonOpacity);
        assertEquals(View.VISIBLE, a.findViewById(R.id.relativeSeekbarAlpha1).getVisibility());
        ((SeekBar) a.findViewById(R.id.seekbarAlpha1)).setProgress(200);
        assertEquals(200, copyView.getImageAlpha());
        ((SeekBar) a.findViewById(R.id.seekbarAlpha2)).setProgress(5);
        assertEquals("5", copyView.getContentDescription());
        assertEquals(255, Color.alpha(shown(first, 1).getPixel(30, 160)));
        click(R.id.buttonOpacity);
        assertEquals(View.GONE, a.findViewById(R.id.relativeSeekbarAlpha1).getVisibility());

        // A second layer; touching the first brings it back to the front, where delete takes it.
        result(crop, Activity.RESULT_OK, null);
        View second = layer(1);
        // ACTION_DOWN alone brings the touched layer to the front, so first moves to index 1.
        first.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        assertSame(first, layer(1));
        // The move is 20 and 30 px from the down point, and the translation follows one to one.
        first.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 120, 130));
        assertEquals(20f, first.getTranslationX(), 0.01f);
        assertEquals(30f, first.getTranslationY(), 0.01f);
        // The pointer index sits in the bits shifted by 8. The second finger lands 10 px to the
        // right of the first; it then moves to 20 px below it. The distance doubles from 10 to 20
        // and the angle turns from 0 to 90 degrees, giving scale 2 and rotation 90.
        first.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 120, 130, 130, 130));
        first.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 120, 130, 120, 150));
        assertEquals(2f, first.getScaleX(), 0.01f);
        assertEquals(90f, first.getRotation(), 0.01f);
        // Delete takes the front layer, which is first, leaving second alone at index 0.
        click(R.id.btnDeleteHeader);
        assertEquals(1, a.stage2Layout.getChildCount());
        assertSame(second, layer(0));

        // Save writes the stage (background and layers) and opens the share screen.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        click(R.id.btnSaveHeader);
        File saved = new File(AppConfig.selectedImagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(),
                "DCIM/" + a.getString(R.string.app_name) + "/saved"), saved.getParentFile());
        Bitmap out = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(320, out.getWidth());
        assertEquals(160, out.getHeight());
        // The corner shows the blue camera background, while the centre at 160,80 is covered by
        // the remaining layer.
        assertEquals(Color.BLUE, out.getPixel(0, 0));
        assertNotEquals(Color.BLUE, out.getPixel(160, 80));
        assertEquals(Activity_SharePic.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        click(R.id.btnResetHeader);
        assertEquals(0, a.stage2Layout.getChildCount());
    }

    /**
     * Returns the fitted size as "WxH" so that expected sizes compare as one string.
     */
    private String fit(int w, int h) {
        Bitmap b = a.fitBitmapToScreen(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
        return b.getWidth() + "x" + b.getHeight();
    }

    @Test
    public void fitAndBlurRadiusRules() {
        start();
        // The Robolectric screen is 320x470; the height limit leaves out the top bar.
        float h = 470 - a.findViewById(R.id.relativeTopView).getHeight();
        // A wide picture is limited by the width: 640x100 becomes 320x50.
        assertEquals("320x50", fit(640, 100));
        // A tall picture is limited by the height h, so 100x1000 keeps its 1:10 ratio as (0.1h)xh,
        // truncated to ints.
        assertEquals((int) (h * 0.1f) + "x" + (int) h, fit(100, 1000));
        assertEquals("320x320", fit(100, 100));
        assertEquals((int) (h * 0.5f) + "x" + (int) h, fit(100, 200));
        // 320 * 100 / 70 = 457.14, which is truncated to 457.
        assertEquals("320x457", fit(70, 100));

        // The blur radius is half of a third of the fitted picture's shorter side.
        SeekBar blur = a.findViewById(R.id.seekbarAlpha2);
        // Fitted to 320x50, the shorter side is 50. A third of that is 16 (the maximum), and half
        // of 16 is 8 (the starting progress), which is also written into the copy's content
        // description.
        a.addBlurLayer(Bitmap.createBitmap(640, 100, Bitmap.Config.ARGB_8888));
        assertEquals(16, blur.getMax());
        assertEquals(8, blur.getProgress());
        assertEquals("8", ((ViewGroup) layer(0)).getChildAt(1).getContentDescription());
        a.addBlurLayer(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888));
        // For 100x200 the fitted width (int)(h * 0.5) is the shorter side, so the maximum is a
        // third of it.
        int third = (int) (h * 0.5f) / 3;
        assertEquals(third, blur.getMax());
        assertEquals(third / 2, blur.getProgress());
    }

    @Test
    public void resizerKeepsTheAspectAtTheWidth() throws Exception {
        String dst = new File(Environment.getExternalStorageDirectory(), "out.png").getPath();
        // Scaling 200x100 to width 50 keeps the 2:1 ratio, giving 50x25, and 25,12 is the centre
        // pixel.
        ImageResizer.resize(png("in.png", 200, 100, Color.RED).getPath(), dst, 50);
        Bitmap out = BitmapFactory.decodeFile(dst);
        assertEquals(50, out.getWidth());
        assertEquals(25, out.getHeight());
        assertEquals(Color.RED, out.getPixel(25, 12));
        try {
            // Overwrites dst with text first, so resizing from it must throw IOException rather
            // than return.
            ImageResizer.resize(garbage(dst).getPath(), dst, 50);
            fail();
        } catch (IOException expected) {
        }
    }

    @Test
    public void tutorialStepsFromBackgroundToCropToOpacity() throws Exception {
        // The launcher's first start turns the tour on.
        Robolectric.buildActivity(PhotoPickScreen.class).setup();
        start();
        View background = a.findViewById(R.id.buttonBackground), crop = a.findViewById(R.id.buttonCropImage),
                opacity = a.findViewById(R.id.buttonOpacity);
        assertTrue(background.isEnabled());
        // Until the first tutorial step is done, only the background button is enabled.
        assertFalse(crop.isEnabled() || opacity.isEnabled() || a.findViewById(R.id.btnSaveHeader).isEnabled());
        assertEquals(View.VISIBLE, a.findViewById(R.id.textDummy3).getVisibility());

        click(R.id.btnBGAlbum);
        result(started(3), Activity.RESULT_OK, png("album.png", 640, 320, Color.RED));
        // The default 9 makes a missing "tut" value fail the assertion instead of passing as 0 or
        // 1.
        assertEquals(1, Act_Main.preferences.getInt("tut", 9));
        assertTrue(crop.isEnabled());
        assertFalse(background.isEnabled() || opacity.isEnabled());
        assertEquals(View.GONE, a.findViewById(R.id.textDummy3).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.textDummy4).getVisibility());

        Intent cropped = pickToCrop();
        // Set before the crop result is delivered, so that step has a cropped picture to add.
        Act_Crop1.croppedBitmap = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888);
        result(cropped, Activity.RESULT_OK, null);
        assertEquals(2, Act_Main.preferences.getInt("tut", 9));
        assertTrue(opacity.isEnabled());
        assertFalse(background.isEnabled() || crop.isEnabled());
        // A second launcher start leaves the step at 2; only the first start turns the tour on.
        Robolectric.buildActivity(PhotoPickScreen.class).setup();
        assertEquals(2, Act_Main.preferences.getInt("tut", 9));
    }

    @Test
    public void cancelledPicksAndUnreadableFilesChangeNothing() throws Exception {
        start();
        Bitmap before = stage();
        click(R.id.buttonCropImage);
        // A cancelled pick starts no crop screen.
        result(started(9072), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(a).getNextStartedActivityForResult());

        click(R.id.btnBGCamera);
        Intent camera = started(4);
        // The camera output file holds text, so decoding it fails and the stage bitmap must stay
        // the same object.
        garbage(a.cameraUri.getPath());
        result(camera, Activity.RESULT_OK, null);
        assertSame(before, stage());
        click(R.id.btnBGAlbum);
        result(started(3), Activity.RESULT_OK, garbage(new File(Environment.getExternalStorageDirectory(), "bad.png").getPath()));
        assertSame(before, stage());
        // Neither failed decode added a layer.
        assertEquals(0, a.stage2Layout.getChildCount());
    }

    @Test
    public void saveReplacesTheFileAndReportsAFileThatCannotBeOpened() {
        start();
        AppConfig.savedFileName = "same";
        Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        // Both saves use the same savedFileName, so the second overwrites the first and the file
        // decodes as blue.
        assertTrue(a.saveBitmapToFile("", 100, b));
        b.eraseColor(Color.BLUE);
        assertTrue(a.saveBitmapToFile("", 100, b));
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/" + a.getString(R.string.app_name) + "/saved/same.png");
        assertEquals(Color.BLUE, BitmapFactory.decodeFile(saved.getPath()).getPixel(0, 0));

        AppConfig.savedFileName = "folder";
        // A directory named same.png's sibling folder.png blocks the file's path, so the save must
        // report false.
        assertTrue(new File(saved.getParentFile(), "folder.png").mkdirs());
        assertFalse(a.saveBitmapToFile("", 100, b));
    }
}
