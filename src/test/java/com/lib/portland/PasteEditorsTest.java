/*
 * Robolectric tests that drive the portrait and landscape paste editors as a user would, then
 * check the canvas, the layer count and the files the editors write. Controls are pressed through
 * click() and pick(), which drain the main looper afterwards, and results are read by rendering
 * views with draw(). The editors list PNGs from the app's DCIM folder, which dcim() names and
 * png() fills before an editor starts. PasteView.imageCount and the AppConfig fields are static,
 * so every editor and test shares them.
 */
package com.lib.portland;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.lib.saveimage.AppConfig;
import com.lib.saveimage.CreationItem;
import com.solitude.cut.paste.photo.effect.Activity_SharePic;
import com.solitude.cut.paste.photo.effect.R;
import com.solitude.cut.paste.photo.effect.StickerIds;
import com.solitude.cut.paste.photo.effect.Touches;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import photosorter.view.PasteView;

@RunWith(RobolectricTestRunner.class)
public class PasteEditorsTest {
	/**
	 * These are compared with an EditText's gravity masked by HORIZONTAL_GRAVITY_MASK, so vertical
	 * bits never affect a match.
	 */
	private static final int LEFT = Gravity.LEFT, RIGHT = Gravity.RIGHT, CENTER = Gravity.CENTER_HORIZONTAL;

	@Before
	public void runTasksInPlace() {
		// AsyncTask work then runs at once on the calling thread, so work that a click starts ends
		// inside that click; results posted to the main looper still wait for idle().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@Test
	public void portraitEditorAsUserDrivesIt() throws Exception {
		// The two editors differ in the id of their creations grid, in the alignment that one
		// press of the align button gives, and in the drawable behind the third mirror background.
		drive(PasteActPortrait.class, R.id.gv_viewcreation, LEFT, R.drawable.paste_port_big_3);
	}

	@Test
	public void landscapeEditorAsUserDrivesIt() throws Exception {
		drive(PasteActLandscape.class, R.id.gridviewCreation, RIGHT, R.drawable.paste_land_big_3);
	}

	/**
	 * One session, traced by layer count: the editor opens with 1 layer, a pasted creation makes
	 * 2, a sticker 3 and text 4, and deleting the text brings it back to 3 before the save,
	 * background and album steps.
	 */
	private void drive(Class<? extends Activity> editor, int creationGrid, int firstAlign, int bg3) throws Exception {
		png(new File(dcim(), "cut.png"), 40, 30, Color.RED);
		Activity a = start(editor);
		View canvas = ((ViewGroup) a.findViewById(R.id.photoSorterView)).getChildAt(0);
		assertEquals(1, PasteView.imageCount);

		click(a, R.id.relativePasteBtn);
		Dialog creations = ShadowDialog.getLatestDialog();
		GridView grid = (GridView) creations.findViewById(creationGrid);
		assertEquals(1, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		assertEquals(2, PasteView.imageCount);
		assertFalse(creations.isShowing());

		click(a, R.id.relativeStickerBtn);
		Dialog stickers = ShadowDialog.getLatestDialog();
		pick(stickers, R.id.gridViewSticker, 0);
		assertEquals(3, PasteView.imageCount);
		assertFalse(stickers.isShowing());

		click(a, R.id.relativeTextBtn);
		Dialog text = ShadowDialog.getLatestDialog();
		EditText edit = (EditText) text.findViewById(R.id.textdialog_edittext);
		edit.setText("Hi");
		Typeface before = edit.getTypeface();
		// Each toggle shows its grid; the picks are font 1, text colour 4 and background colour 6,
		// and one press of align gives firstAlign.
		text.findViewById(R.id.textdialog_font).performClick();
		pick(text, R.id.textdialog_gv1, 1);
		text.findViewById(R.id.textdialog_color).performClick();
		pick(text, R.id.textdialog_gv2, 4);
		text.findViewById(R.id.textdialog_colorbg).performClick();
		pick(text, R.id.textdialog_gv3, 6);
		text.findViewById(R.id.textdialog_alighn).performClick();
		assertNotSame(before, edit.getTypeface());
		assertEquals(StickerIds.colors[4], edit.getCurrentTextColor());
		assertEquals(firstAlign, edit.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		text.findViewById(R.id.textdialog_done).performClick();
		idle();
		assertEquals(4, PasteView.imageCount);
		assertFalse(text.isShowing());
		// the text layer lies on top, centred: its background colour shows there
		int cx = canvas.getWidth() / 2, cy = canvas.getHeight() / 2;
		assertEquals(StickerIds.colors[6], draw(canvas).getPixel(cx, cy));

		// Two taps at one point 100 ms apart, each 20 ms long, form a double tap on the top layer
		// that raises a confirm dialog; its positive button removes that layer, so the count falls
		// to 3 and the centre loses the text background.
		long now = SystemClock.uptimeMillis();
		tap(canvas, now, cx, cy);
		tap(canvas, now + 100, cx, cy);
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(3, PasteView.imageCount);
		assertNotEquals(StickerIds.colors[6], draw(canvas).getPixel(cx, cy));

		// Saving opens Activity_SharePic and records the PNG's path, saved/<savedFileName>.png in
		// the DCIM folder, both in AppConfig.selectedImagePath and under "path" in the "myshare"
		// preferences.
		click(a, R.id.relativeSavedBtn);
		Intent share = shadowOf(a).getNextStartedActivity();
		assertEquals(Activity_SharePic.class.getName(), share.getComponent().getClassName());
		File saved = new File(dcim(), "saved/" + AppConfig.savedFileName + ".png");
		assertEquals(saved.getPath(), AppConfig.selectedImagePath);
		assertEquals(saved.getPath(), a.getSharedPreferences("myshare", 0).getString("path", null));
		Bitmap png = BitmapFactory.decodeFile(saved.getPath());
		View area = a.findViewById(R.id.relativeSave123);
		// trimmed to exactly the columns and rows of the save area that show a layer
		Bitmap shot = draw(area);
		// A column counts once if any pixel in it is not fully transparent, and the inner loop
		// stops at that pixel; rows are counted the same way. Layers spanning x 10 to 49 give 40
		// columns, which equals the bounding width only when no empty column lies between layers.
		int columns = 0, rows = 0;
		for (int x = 0; x < shot.getWidth(); x++)
			for (int y = 0; y < shot.getHeight(); y++)
				if (shot.getPixel(x, y) != 0) {
					columns++;
					break;
				}
		for (int y = 0; y < shot.getHeight(); y++)
			for (int x = 0; x < shot.getWidth(); x++)
				if (shot.getPixel(x, y) != 0) {
					rows++;
					break;
				}
		assertTrue(columns < area.getWidth() && rows < area.getHeight());
		assertEquals(columns + "x" + rows, png.getWidth() + "x" + png.getHeight());

		click(a, R.id.relativeBgBtn);
		assertEquals(View.VISIBLE, a.findViewById(R.id.hscMirrorBg).getVisibility());
		click(a, R.id.ibMirrorBg3);
		ImageView bg = (ImageView) a.findViewById(R.id.imgPasteBg);
		// decodeResource gives a fresh bitmap, so pixels are compared instead of instances, and
		// each is sampled at its own centre in case the two sizes differ.
		Bitmap art = BitmapFactory.decodeResource(a.getResources(), bg3);
		Bitmap shown = ((BitmapDrawable) bg.getBackground()).getBitmap();
		assertEquals(art.getPixel(art.getWidth() / 2, art.getHeight() / 2), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

		// The album button asks for an image under request code 9072; the file URI sent back opens
		// the crop dialog.
		click(a, R.id.ibMirrorAlbum);
		ShadowActivity.IntentForResult pickRequest = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(9072, pickRequest.requestCode);
		shadowOf(a).receiveResult(pickRequest.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///photo.png")));
		idle();
		Dialog crop = ShadowDialog.getLatestDialog();
		ImageView cropView = (ImageView) crop.findViewById(R.id.cropTouchView);
		// Robolectric hands out a blank square for any picked photo: mark its top left corner
		Bitmap photo = ((BitmapDrawable) cropView.getDrawable()).getBitmap();
		photo.setPixel(0, 0, Color.RED);
		// btnCrop2 turns the photo a quarter turn clockwise: the red pixel at (0,0) of a w-wide
		// square ends at (w-1,0), the top right corner.
		crop.findViewById(R.id.btnCrop2).performClick();
		Bitmap turned = ((BitmapDrawable) cropView.getDrawable()).getBitmap();
		assertEquals(Color.RED, turned.getPixel(turned.getWidth() - 1, 0));
		// btnCrop1 applies the crop: the dialog closes, AppConfig.previewBitmap itself becomes the
		// background, and the strip is hidden.
		crop.findViewById(R.id.btnCrop1).performClick();
		idle();
		assertFalse(crop.isShowing());
		assertSame(AppConfig.previewBitmap, ((BitmapDrawable) bg.getBackground()).getBitmap());
		assertEquals(View.GONE, a.findViewById(R.id.hscMirrorBg).getVisibility());
	}

	@Test
	public void textDialogRules() {
		textRules(PasteActPortrait.class, LEFT, RIGHT, CENTER);
		textRules(PasteActLandscape.class, RIGHT, CENTER, LEFT);
	}

	/**
	 * alignCycle lists the horizontal gravity expected after each press of align, from a fresh
	 * dialog; portrait goes left, right, centre and landscape goes right, centre, left.
	 */
	private void textRules(Class<? extends Activity> editor, int... alignCycle) {
		Activity a = start(editor);
		click(a, R.id.relativeTextBtn);
		Dialog text = ShadowDialog.getLatestDialog();
		EditText edit = (EditText) text.findViewById(R.id.textdialog_edittext);

		// empty text is refused: nothing added, the dialog stays
		text.findViewById(R.id.textdialog_done).performClick();
		assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
		assertEquals(1, PasteView.imageCount);
		assertTrue(text.isShowing());

		// text colours: #123123 opens the chooser instead of colouring the text
		int textColor = edit.getCurrentTextColor();
		text.findViewById(R.id.textdialog_color).performClick();
		pick(text, R.id.textdialog_gv2, 0);
		assertNotSame(text, ShadowDialog.getLatestDialog());
		assertEquals(textColor, edit.getCurrentTextColor());

		// background colours: #123123 is none, #f2f1f0 opens the chooser, the bar sets the alpha
		// and every pick puts it back at full
		text.findViewById(R.id.textdialog_colorbg).performClick();
		SeekBar opacity = (SeekBar) text.findViewById(R.id.textdialog_seekbar1);
		pick(text, R.id.textdialog_gv3, 0);
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) edit.getBackground()).getColor());
		// Taken before cell 1 is picked, so a different latest dialog afterwards shows that cell 1
		// opened a new chooser.
		Dialog chooser = ShadowDialog.getLatestDialog();
		pick(text, R.id.textdialog_gv3, 1);
		assertNotSame(chooser, ShadowDialog.getLatestDialog());
		pick(text, R.id.textdialog_gv3, 4);
		// Cell 4 is red, and progress 128 of 255 becomes the alpha, so 0xFFFF0000 turns into
		// 0x80FF0000.
		opacity.setProgress(128);
		assertEquals(Color.argb(128, 255, 0, 0), ((ColorDrawable) edit.getBackground()).getColor());
		// Cell 6 is opaque blue and resets the bar to 255, so the earlier alpha does not carry
		// over.
		pick(text, R.id.textdialog_gv3, 6);
		assertEquals(255, opacity.getProgress());
		assertEquals(Color.BLUE, ((ColorDrawable) edit.getBackground()).getColor());

		for (int gravity : alignCycle) {
			text.findViewById(R.id.textdialog_alighn).performClick();
			assertEquals(gravity, edit.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		}
	}

	@Test
	public void creationsListNewestFirstOrSayNone() throws Exception {
		// a file where the folder should be cannot be listed: both say there is none
		dcim().getParentFile().mkdirs();
		assertTrue(dcim().createNewFile());
		PasteActPortrait portrait = (PasteActPortrait) start(PasteActPortrait.class);
		click(portrait, R.id.relativePasteBtn);
		assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.text_viewcreation).getVisibility());
		assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.gv_viewcreation).getVisibility());
		PasteActLandscape landscape = (PasteActLandscape) start(PasteActLandscape.class);
		click(landscape, R.id.relativePasteBtn);
		assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.textviewCreation).getVisibility());
		assertTrue(dcim().delete());

		// Only .png names count, in either letter case: older.PNG and newer.png are listed and
		// note.jpg is not, giving 2. Each press on a reused editor reads the folder again.
		File older = png(new File(dcim(), "older.PNG"), 4, 4, Color.RED);
		File newer = png(new File(dcim(), "newer.png"), 4, 4, Color.RED);
		png(new File(dcim(), "note.jpg"), 4, 4, Color.RED);
		older.setLastModified(1000000000000L);
		// newer's time, 1.1e12 ms, is later than older's 1.0e12, so newest first puts newer at
		// index 0.
		newer.setLastModified(1100000000000L);
		click(portrait, R.id.relativePasteBtn);
		assertEquals(2, portrait.creationItems.size());
		assertEquals(newer.getPath(), portrait.creationItems.get(0).getPath());

		click(landscape, R.id.relativePasteBtn);
		assertEquals(2, landscape.creationItems.size());
		assertEquals(newer.getPath(), ((CreationItem) landscape.creationItems.get(0)).getPath());
	}

	@Test
	public void savesReplaceTheFileAndReportAFileThatCannotBeOpened() {
		PasteActPortrait portrait = (PasteActPortrait) start(PasteActPortrait.class);
		PasteActLandscape landscape = (PasteActLandscape) start(PasteActLandscape.class);
		// A fixed savedFileName makes both editors write saved/same.png, so each save replaces the
		// last one: red, then blue, then green, and the first pixel of the file shows the latest
		// writer.
		AppConfig.savedFileName = "same";
		String saved = new File(dcim(), "saved/same.png").getPath();
		assertTrue(portrait.saveImage("", 100, layer(4, 4, Color.RED).getBitmap()));
		assertTrue(landscape.saveBitmap("", 100, layer(4, 4, Color.BLUE).getBitmap()));
		assertEquals(Color.BLUE, BitmapFactory.decodeFile(saved).getPixel(0, 0));
		assertTrue(portrait.saveImage("", 100, layer(4, 4, Color.GREEN).getBitmap()));
		assertEquals(Color.GREEN, BitmapFactory.decodeFile(saved).getPixel(0, 0));

		AppConfig.savedFileName = "folder";
		// A folder at the target path cannot be opened as a file, and both save methods report
		// this by returning false.
		assertTrue(new File(dcim(), "saved/folder.png").mkdirs());
		assertFalse(portrait.saveImage("", 100, layer(4, 4, Color.RED).getBitmap()));
		assertFalse(landscape.saveBitmap("", 100, layer(4, 4, Color.RED).getBitmap()));
	}

	@Test
	public void pasteViewPicksTheTopLayerUnderTheFinger() {
		PasteView view = new PasteView(RuntimeEnvironment.getApplication(), null);
		view.layout(0, 0, 200, 200);
		// imageCount is static and may hold a value left by earlier tests; after this delete it
		// must read 0, so the counts below start from zero.
		view.deleteSelected();
		assertEquals(0, PasteView.imageCount);
		// The hits below fit both layers centred in the 200 by 200 view: red spans x 70–130 and y
		// 90–110, and blue, added last and so on top, spans x 90–110 and y 70–130.
		view.addSticker(view.getContext(), layer(60, 20, Color.RED));
		view.addSticker(view.getContext(), layer(20, 60, Color.BLUE));

		// (5,5) misses both layers, and deleting with nothing picked does nothing
		touch(view, MotionEvent.ACTION_DOWN, 5, 5);
		view.deleteSelected();
		assertEquals(2, PasteView.imageCount);

		// both hold (100,90): the top one, blue, turns a quarter and grows twice, then is dragged
		touch(view, MotionEvent.ACTION_DOWN, 100, 90);
		// The second finger (index 1) goes down at (100,110) while the first stays at (100,90);
		// the pointer index sits in the action's high bits.
		view.onTouchEvent(Touches.touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 90, 100, 110));
		// The finger vector changes from (0,20) to (40,0): a scale of 2 and a quarter turn about
		// the midpoint (100,100). Blue, 20 by 60, becomes 120 wide and 40 high, spanning x 40–160
		// and y 80–120.
		view.onTouchEvent(Touches.touch(MotionEvent.ACTION_MOVE, 80, 100, 120, 100));
		touch(view, MotionEvent.ACTION_UP, 80, 100);
		// (150,100) was outside both layers; now blue is 120 wide and 40 high there
		touch(view, MotionEvent.ACTION_DOWN, 150, 100);
		// Dragging 50 down moves blue to y 130–170, so (100,140) is blue and red, still at y
		// 90–110, is left uncovered.
		touch(view, MotionEvent.ACTION_MOVE, 150, 150);
		assertEquals(Color.BLUE, draw(view).getPixel(100, 140));
		view.deleteSelected();
		assertEquals(1, PasteView.imageCount);
		Bitmap left = draw(view);
		assertEquals(0, left.getPixel(100, 140));
		assertEquals(Color.RED, left.getPixel(100, 100));
		touch(view, MotionEvent.ACTION_DOWN, 125, 100);
		view.deleteSelected();
		assertEquals(0, PasteView.imageCount);
	}

	private static Activity start(Class<? extends Activity> editor) {
		Activity a = Robolectric.buildActivity(editor).setup().get();
		idle();
		return a;
	}

	private static File dcim() {
		return new File(Environment.getExternalStorageDirectory(), "DCIM/" + RuntimeEnvironment.getApplication().getString(R.string.app_name));
	}

	private static File png(File f, int w, int h, int color) throws Exception {
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			// Quality 100 is ignored for PNG, which is lossless, so decoded pixels match the
			// colour exactly.
			layer(w, h, color).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f;
	}

	private static BitmapDrawable layer(int w, int h, int color) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		return new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), b);
	}

	private static Bitmap draw(View v) {
		// Renders at the view's laid-out size; a view not yet laid out has zero size, which
		// createBitmap rejects.
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	/** Clicks cell i of a picker grid, as its adapter builds it. */
	private static void pick(Dialog d, int gridId, int i) {
		GridView grid = (GridView) d.findViewById(gridId);
		// The click goes to the cell view that getView returns, so the editor's handler must sit
		// on that cell and not on the grid's item listener.
		grid.getAdapter().getView(i, null, grid).performClick();
		idle();
	}

	private static void touch(View v, int action, float x, float y) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private static void tap(View v, long t, float x, float y) {
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
	}
}
