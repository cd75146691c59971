/*
 * Builds a mirror-style collage from one picture: the picture is scaled into a small piece bitmap
 * plus a horizontally flipped copy, and both are set on many tile views spread over twelve
 * alternative layouts, of which one is visible at a time. onCreate sizes the piece from the screen
 * width, decodes a starting image, builds pieceBitmap and flippedBitmap, and pushes them to the
 * tiles through setPieceImages. A new picture arrives either from the gallery, which is downscaled
 * and shown in a crop dialog, or from the eraser screen, which rebuilds both bitmaps and resets
 * zoom. Pinch and drag change scale and translation on stageLayout, and the composed view can be
 * drawn into a bitmap and written as a PNG to external storage. bindViews must run before
 * setPieceImages, and stageLayout must be found before resetTransform, because both read fields
 * those calls fill.
 */
package com.lib.crazymirror;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lib.saveimage.AppConfig;
import com.lib.saveimage.ProgressDialogHelper;
import com.solitude.cut.paste.photo.effect.EraserActivity;
import com.solitude.cut.paste.photo.effect.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Holds all editing state in plain fields shared by its methods and by the listener objects it
 * creates, each of which receives this activity as its first argument.
 */
@SuppressLint("NewApi")
public class EchoMirrorAct extends Activity {

	// Boolean Variables for function//
	boolean isMultiTouch;
	/**
	 * When true, onTouchEvent makes no drag moves; resetTransform clears it, and an
	 * ACTION_POINTER_UP event clears it together with isMultiTouch when both are set.
	 */
	boolean isPanLocked;
	// //Float Pixels Variables //////
	float density;
	/**
	 * Current zoom of stageLayout, where 1 means unzoomed; onTouchEvent pans only while this
	 * differs from 1.
	 */
	float scale = 1f;
	// //Integer Variables
	private static int displayWidth = 0;
	int metricsWidth, metricsHeight;
	/**
	 * Box the piece bitmap must fit into, set in onCreate: the width is a quarter and the height a
	 * sixth of the screen width minus 76 dp.
	 */
	int pieceHeight, pieceWidth;
	/**
	 * Only the value 2 resizes the crop frame in showCropDialog; no method in this class assigns
	 * it.
	 */
	private int cropMode = 2;
	/**
	 * Display width in pixels, set in onCreate; gallery images wider than this are scaled down
	 * before the crop dialog opens.
	 */
	private int maxCropWidth;
	/**
	 * Size of the current sourceBitmap, reread whenever the source is replaced.
	 */
	int sourceWidth;
	int sourceHeight;
	int screenWidth;
	int screenHeight;

	// ImageView Variables
	Bitmap sourceBitmap;
	/**
	 * Horizontal mirror of pieceBitmap, shown on tiles 9_4 to 9_6 and 10_4 to 10_6; it must be
	 * rebuilt whenever pieceBitmap changes so the two halves match.
	 */
	Bitmap flippedBitmap;
	/**
	 * Source image scaled to fit pieceWidth by pieceHeight; one Bitmap object backs most of the
	 * tiles at once.
	 */
	Bitmap pieceBitmap;

	/**
	 * Tile views found by bindViews; each name mirrors its view id mirrorImageView<group>_<index>.
	 */
	private ImageView tile10_1, tile10_2, tile10_3, tile10_4, tile10_5,
			tile10_6, tile11_1, tile11_2, tile11_3, tile11_4, tile11_5,
			tile11_6, tile11_7, tile11_8, tile11_9, tile12_1, tile12_2,
			tile12_3, tile12_4, tile12_5, tile12_6, tile12_7, tile12_8,
			tile12_9, tile1_1, tile1_2, tile1_3, tile1_4, tile1_5, tile1_6,
			tile2_1, tile2_2, tile2_3, tile2_4, tile2_5, tile2_6, tile3_1,
			tile3_2, tile3_3, tile3_4, tile3_5, tile4_1, tile4_2, tile4_3,
			tile4_4, tile4_5, tile5_1, tile5_2, tile5_3, tile5_4, tile5_5,
			tile5_6, tile5_7, tile5_8, tile5_9, tile6_1, tile6_2, tile6_3,
			tile7_1, tile7_2, tile7_3, tile8_1, tile8_2, tile8_3, tile8_4,
			tile8_5, tile8_6, tile8_7, tile8_8, tile8_9, tile9_1, tile9_2,
			tile9_3, tile9_4, tile9_5, tile9_6;
	/**
	 * Backdrop behind the tiles; bindViews sets the first drawable and SetBackground swaps it.
	 */
	ImageView backgroundView;
	// //////////Image Buttons
	private ImageButton saveButton;
	private ImageButton cropButton;
	private ImageButton backgroundButton;
	private ImageButton mirrorButton;
	private ImageButton flipButton; 
	private ImageButton eraserButton;

	public static boolean wasLaunched = false;
	// Crop View /
	Bitmap cropBitmap;
	/**
	 * Touch view inside the crop dialog; a new one is looked up each time showCropDialog builds
	 * the dialog.
	 */
	TouchImageViews1 cropView;
	RelativeLayout cropLayout;
	private Button cropConfirmButton, cropCancelButton;

	/**
	 * The twelve piece layouts are alternatives: bindViews and selectBgs leave exactly one
	 * VISIBLE; stageLayout is the view that the scale, pivot and translation methods transform.
	 */
	RelativeLayout pieceLayout1, pieceLayout2, pieceLayout3, pieceLayout4,
			pieceLayout5, pieceLayout6, pieceLayout7, pieceLayout8,
			pieceLayout9, pieceLayout10, pieceLayout11, pieceLayout12,
			stageLayout;

	/**
	 * Both scroll rows are set INVISIBLE in onCreate.
	 */
	HorizontalScrollView bgScroll, mirrorScroll;

	ProgressDialogHelper saveHelper;

	Dialog cropDialog;
	/**
	 * Pan offset of stageLayout in raw screen pixels; resetTransform replaces it with a new zero
	 * point.
	 */
	private PointF translation;
	/**
	 * Raw position of the last ACTION_DOWN taken while panning was allowed; drag offsets are
	 * measured from it.
	 */
	private PointF touchStart;
	/**
	 * Receives every touch event first in onTouchEvent, so its listener can change scale before
	 * the pan checks run.
	 */
	private ScaleGestureDetector scaleDetector;

	private SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	/**
	 * Created in onCreate; loadInterstitial reads it without a null check, so it must be set
	 * before either ad method runs.
	 */
	private InterstitialAd interstitialAd;

	/**
	 * imageUri is the last gallery pick; savedUri points to the temporary PNG written by
	 * saveTempImage.
	 */
	Uri imageUri, savedUri;

	// Process the bitmap in a background task
	final void saveBitmapInBackground(Bitmap bitmap) {
		// execute() starts the task and returns at once, so the caller does not wait for the save
		// to finish.
		new SaveMirrorTask(this, this, bitmap).execute();

	}

	// Apply Scale
	@SuppressLint("NewApi")
	final void applyScale() {
		// Scales about the pivot given by setPivot; resetTransform puts that pivot at the top-left
		// corner, so zoom grows toward the right and bottom.
		stageLayout.setScaleX(scale);
		stageLayout.setScaleY(scale);

	}

	// ///Capture Mirror Bitmap//////
	final Bitmap captureMirror() {
		// Draws the whole mirror layout at its current size, so it must already be laid out;
		// createBitmap throws IllegalArgumentException when the width or height is zero.
		RelativeLayout layoutOne = (RelativeLayout) findViewById(R.id.mirrorRelative);

		Bitmap bitmap = Bitmap.createBitmap(layoutOne.getWidth(),
				layoutOne.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		layoutOne.draw(canvas);

		return bitmap;

	}

	// Apply Pivot
	@SuppressLint("NewApi")
	final void setPivot(float x, float y) {
		// Pivot coordinates are in the layout's own pixels, relative to its left and top edges.
		stageLayout.setPivotX(x);
		stageLayout.setPivotY(y);

	}

	// Apply Translation
	@SuppressLint("NewApi")
	private void applyTranslation() {
		// Translation is absolute and not added to the previous offset; onTouchEvent computes it
		// from touchStart each time.
		stageLayout.setTranslationX(translation.x);
		stageLayout.setTranslationY(translation.y);

	}

	// Draw a view into a bitmap
	public static Bitmap captureView(View v) {
		Bitmap bitmap;
		// A view with no measured height has not been through layout, so it is measured and laid
		// out at its wrapped size before it is drawn; otherwise the bitmap would have no valid
		// size.
		if (v.getMeasuredHeight() <= 0) {
			v.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			bitmap = Bitmap.createBitmap(v.getMeasuredWidth(),
					v.getMeasuredHeight(), Config.ARGB_8888);
			Canvas c = new Canvas(bitmap);
			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
			v.draw(c);

		} else {

		  // An already laid-out view is drawn at its current size, and layout is reapplied at its
		  // existing bounds so the draw uses the same rectangle.
		  bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
		  Config.ARGB_8888);
		Canvas c = new Canvas(bitmap);
		v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
		v.draw(c);
	}
	return bitmap;

	}

	// /Get Display Width

	private static void initDisplayWidth(Context context) {
		// Casts the context to Activity to reach its window manager, so passing any other kind of
		// context throws ClassCastException.
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		displayWidth = metrics.widthPixels;
	}

	/**
	 * Caches the width in a static field on the first call with a non-null context and returns it
	 * from then on for every instance; a null context returns -1 and caches nothing.
	 */
	public static int getDisplayWidth(Context context) {
		if (context == null)
			return -1;
		if (displayWidth == 0) {
			initDisplayWidth(context);
		}
		return displayWidth;
	}

	// Scale a bitmap to the given size and recycle the original
	public static Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {
		// Each axis gets its own factor, so the aspect ratio is kept only if the caller keeps it;
		// for example 2000x1000 to 1080x540 gives 0.54 on both axes.
		int width = bm.getWidth();
		int height = bm.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap resizedBitmap = Bitmap
				.createBitmap(bm, 0, 0, width, height, matrix, false);
		// The input is recycled here, so callers must stop using the bitmap they passed in and
		// keep only the returned one.
		bm.recycle();
		return resizedBitmap;
	}

	// show Interstial Ads
	final void showInterstitial() {
		// Shows an ad only when one has loaded; otherwise it starts a load so a later call has
		// something to show.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	// Load Interstitial Ads
	final void loadInterstitial() {
		// Skips a new request while an ad is already loaded; each request is tagged for
		// child-directed treatment.
		if (!interstitialAd.isLoaded()) {

			AdRequest adRequest = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true)
					.build();
			interstitialAd.loadAd(adRequest);

		}

	}

	/**
	 * Maps each of the ten thumbnail ids to its large backdrop drawable; any other id leaves the
	 * backdrop unchanged.
	 */
	public void SetBackground(View v) {
		switch (v.getId()) {
		case R.id.ibMirrorBg1:

			backgroundView.setImageResource(R.drawable.mirror_big_1);

			break;
		case R.id.ibMirrorBg2:
			backgroundView.setImageResource(R.drawable.mirror_big_2);
			break;
		case R.id.ibMirrorBg3:
			backgroundView.setImageResource(R.drawable.mirror_big_3);
			break;
		case R.id.ibMirrorBg4:
			backgroundView.setImageResource(R.drawable.mirror_big_4);
			break;
		case R.id.ibMirrorBg5:
			backgroundView.setImageResource(R.drawable.mirror_big_5);
			break;
		case R.id.ibMirrorBg6:
			backgroundView.setImageResource(R.drawable.mirror_big_6);
			break;
		case R.id.ibMirrorBg7:
			backgroundView.setImageResource(R.drawable.mirror_big_7);
			break;
		case R.id.ibMirrorBg8:
			backgroundView.setImageResource(R.drawable.mirror_big_8);
			break;
		case R.id.ibMirrorBg9:
			backgroundView.setImageResource(R.drawable.mirror_big_9);
			break;
		case R.id.ibMirrorBg10:
			backgroundView.setImageResource(R.drawable.mirror_big_10);
			break;
		}

	}

	// set Images Tile//
	public void setPieceImages() {
		// Needs bindViews to have run and both bitmaps to be built; because one Bitmap object
		// backs many views, recycling pieceBitmap or flippedBitmap affects every tile that shows
		// it.
		tile1_1.setImageBitmap(pieceBitmap);
		tile1_2.setImageBitmap(pieceBitmap);
		tile1_3.setImageBitmap(pieceBitmap);
		tile1_4.setImageBitmap(pieceBitmap);
		tile1_5.setImageBitmap(pieceBitmap);
		tile1_6.setImageBitmap(pieceBitmap);
		// 2
		tile2_1.setImageBitmap(pieceBitmap);
		tile2_2.setImageBitmap(pieceBitmap);
		tile2_3.setImageBitmap(pieceBitmap);
		tile2_4.setImageBitmap(pieceBitmap);
		tile2_5.setImageBitmap(pieceBitmap);
		tile2_6.setImageBitmap(pieceBitmap);
		// 3
		tile3_1.setImageBitmap(pieceBitmap);
		tile3_2.setImageBitmap(pieceBitmap);
		tile3_3.setImageBitmap(pieceBitmap);
		tile3_4.setImageBitmap(pieceBitmap);
		tile3_5.setImageBitmap(pieceBitmap);
		// 4
		tile4_1.setImageBitmap(pieceBitmap);
		tile4_2.setImageBitmap(pieceBitmap);
		tile4_3.setImageBitmap(pieceBitmap);
		tile4_4.setImageBitmap(pieceBitmap);
		tile4_5.setImageBitmap(pieceBitmap);

		// 5
		tile5_1.setImageBitmap(pieceBitmap);
		tile5_2.setImageBitmap(pieceBitmap);
		tile5_3.setImageBitmap(pieceBitmap);
		tile5_4.setImageBitmap(pieceBitmap);
		tile5_5.setImageBitmap(pieceBitmap);
		tile5_6.setImageBitmap(pieceBitmap);
		tile5_7.setImageBitmap(pieceBitmap);
		tile5_8.setImageBitmap(pieceBitmap);
		tile5_9.setImageBitmap(pieceBitmap);

		// 6
		tile6_1.setImageBitmap(pieceBitmap);
		tile6_2.setImageBitmap(pieceBitmap);
		tile6_3.setImageBitmap(pieceBitmap);

		// 7
		tile7_1.setImageBitmap(pieceBitmap);
		tile7_2.setImageBitmap(pieceBitmap);
		tile7_3.setImageBitmap(pieceBitmap);

		// 8
		tile8_1.setImageBitmap(pieceBitmap);
		tile8_2.setImageBitmap(pieceBitmap);
		tile8_3.setImageBitmap(pieceBitmap);
		tile8_4.setImageBitmap(pieceBitmap);
		tile8_5.setImageBitmap(pieceBitmap);
		tile8_6.setImageBitmap(pieceBitmap);
		tile8_7.setImageBitmap(pieceBitmap);
		tile8_8.setImageBitmap(pieceBitmap);
		tile8_9.setImageBitmap(pieceBitmap);
		// 9
		tile9_1.setImageBitmap(pieceBitmap);
		tile9_2.setImageBitmap(pieceBitmap);
		tile9_3.setImageBitmap(pieceBitmap);

		// These right-hand tiles take the flipped copy, so groups 9 and 10 show the piece beside
		// its mirror image.
		tile9_4.setImageBitmap(flippedBitmap);
		tile9_5.setImageBitmap(flippedBitmap);
		tile9_6.setImageBitmap(flippedBitmap);
		// 10
		tile10_1.setImageBitmap(pieceBitmap);
		tile10_2.setImageBitmap(pieceBitmap);
		tile10_3.setImageBitmap(pieceBitmap);

		tile10_4.setImageBitmap(flippedBitmap);
		tile10_5.setImageBitmap(flippedBitmap);
		tile10_6.setImageBitmap(flippedBitmap);

		// 11
		tile11_1.setImageBitmap(pieceBitmap);
		tile11_2.setImageBitmap(pieceBitmap);
		tile11_3.setImageBitmap(pieceBitmap);
		tile11_4.setImageBitmap(pieceBitmap);
		tile11_5.setImageBitmap(pieceBitmap);
		tile11_6.setImageBitmap(pieceBitmap);
		tile11_7.setImageBitmap(pieceBitmap);
		tile11_8.setImageBitmap(pieceBitmap);
		tile11_9.setImageBitmap(pieceBitmap);
		// 12
		tile12_1.setImageBitmap(pieceBitmap);
		tile12_2.setImageBitmap(pieceBitmap);
		tile12_3.setImageBitmap(pieceBitmap);
		tile12_4.setImageBitmap(pieceBitmap);
		tile12_5.setImageBitmap(pieceBitmap);
		tile12_6.setImageBitmap(pieceBitmap);
		tile12_7.setImageBitmap(pieceBitmap);
		tile12_8.setImageBitmap(pieceBitmap);
		tile12_9.setImageBitmap(pieceBitmap);

		// alpha/////
		tile1_2.setAlpha(240);
		tile1_3.setAlpha(210);
		tile1_4.setAlpha(167);
		tile1_5.setAlpha(127);
		tile1_6.setAlpha(100);

		tile2_2.setAlpha(240);
		tile2_3.setAlpha(210);
		tile2_4.setAlpha(167);
		tile2_5.setAlpha(127);
		tile2_6.setAlpha(127);

		tile3_2.setAlpha(240);
		tile3_3.setAlpha(210);
		tile3_4.setAlpha(127);
		tile3_5.setAlpha(100);

		tile4_2.setAlpha(240);
		tile4_3.setAlpha(210);
		tile4_4.setAlpha(127);
		tile4_5.setAlpha(100);

		// Group 5 runs the other way, growing more opaque from 127 at the first tile to 240
		// further along.
		tile5_1.setAlpha(127);
		tile5_2.setAlpha(180);
		tile5_3.setAlpha(180);
		tile5_4.setAlpha(210);
		tile5_5.setAlpha(210);
		tile5_6.setAlpha(240);
		tile5_6.setAlpha(240);

		tile8_4.setAlpha(220);
		tile8_5.setAlpha(220);
		tile8_6.setAlpha(180);
		tile8_7.setAlpha(180);
		tile8_8.setAlpha(127);
		tile8_9.setAlpha(127);

	}

	// save temporary image in the Temp folder on external storage //
	public void saveTempImage(Bitmap bitmap) {

		// A null or recycled bitmap writes nothing, and savedUri keeps its previous value.
		if (bitmap != null && !bitmap.isRecycled()) {

			// Folder and file name are fixed, so every call overwrites the same temporary file.
			File file = new File(Environment.getExternalStorageDirectory()
					+ "/dcim//Temp");
			if (!file.exists()) {
				file.mkdirs();
			}
			File mFile = new File(file, "abc.png");
			FileOutputStream outStream = null;
			try {

					outStream = new FileOutputStream(mFile);

			} catch (FileNotFoundException e) {
				// savedUri keeps its old value, as for a null bitmap.
				e.printStackTrace();
				return;
			}
			// PNG is lossless, so the quality argument of 100 has no effect, and the boolean that
			// compress returns is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
			try {
				outStream.close();
			} catch (IOException e) {
			}
			// Set only after the image has been written and the stream close attempted, whether or
			// not that close succeeded.
			savedUri = Uri.fromFile(mFile.getAbsoluteFile());

		}

	}

	/**
	 * Returns false after a FileNotFoundException or IOException; any other exception, such as a
	 * NullPointerException from a null bitmap, goes to the caller.
	 */
	public boolean saveImage(String fileName, int quality, Bitmap bitmap) {
		boolean isSaved = true;
		// Builds the folder path under external storage from DCIM, the app_name string resource
		// and a fixed saved subfolder.
		String path = Environment.getExternalStorageDirectory()
				.toString()
				
				+ "/"
				+ "DCIM"
				+ "/"
				+ getApplicationContext().getResources().getString(R.string.app_name)
				+ "/"
				+  "saved"
				+ "/";
		FileOutputStream fout = null;
		try {
			File dir = new File(path);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// The PNG is encoded fully into memory first and then written to the file in one call.
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();

			// The media-scan broadcast carries the file's URI and is sent only after the write and
			// close have succeeded, so a failed save produces no scan request.
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			// The file name comes from AppConfig.savedFileName, so saves with the same value target
			// the same file.
			File file = new File(path,
					AppConfig.savedFileName + ".png");
			final Uri contentUri = Uri.fromFile(file);
			intent.setData(contentUri);
			// Returns false when the file already exists; the result is ignored and the output
			// stream then truncates the file.
			file.createNewFile();
			fout = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
			fout.write(bytes.toByteArray());
			fout.close();
			sendBroadcast(intent);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			isSaved = false;
		} catch (IOException e) {
			e.printStackTrace();
			isSaved = false;
		} finally {
			// Runs after the close in the try block as well; a second close of a closed stream has
			// no effect, and errors here are dropped.
			if (fout != null)
				try {
					fout.close();
				} catch (IOException e) {
				}
		}
		return isSaved;
	}

	// /Flip Image Horizontally
	public Bitmap flipHorizontal(Bitmap image) {
		// A scale of -1 on x mirrors the image, and createBitmap moves the result back into
		// positive coordinates, so the copy has the same width and height as the input.
		Matrix matrix = new Matrix();
		matrix.preScale(-1f, 1f);
		Bitmap resizedBitmap = Bitmap.createBitmap(image, 0, 0,
				image.getWidth(), image.getHeight(), matrix, false);
		// Gives the copy the platform default density, which affects how views scale it when
		// drawing.
		resizedBitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
		return resizedBitmap;
	}

	// Scale Bitmap to fit inside the box, keeping its aspect ratio
	public Bitmap scaleToFit(Bitmap original, int boxWidth, int boxHeight) {
		// Picks the smaller of the two ratios so both sides fit inside the box; for example
		// 1000x500 into 200x150 gives ratios 0.2 and 0.3, uses 0.2, and produces 200x100.
		try {
			int width = original.getWidth();
			int height = original.getHeight();
			float finalWidth = boxWidth;
			float finalHeight = boxHeight;
			// When the input already matches the box exactly, the ratio step is skipped and the
			// box size goes to createScaledBitmap unchanged.
			if (height != boxHeight || width != boxWidth) {
				float widthRatio = finalWidth / width;
				float heightRatio = finalHeight / height;
				float ratio = widthRatio < heightRatio ? widthRatio : heightRatio;
				finalWidth = width * ratio;
				finalHeight = ratio * height;
			}
			original = Bitmap.createScaledBitmap(original, (int) finalWidth,
					(int) finalHeight, true);
		} catch (Exception e) {
			// keep the original bitmap
		}
		return original;
	}

	/**
	 * Must run after setContentView and before setPieceImages; it leaves only layout 1 visible and
	 * the first backdrop shown.
	 */
	public void bindViews() {
		pieceLayout1 = (RelativeLayout) findViewById(R.id.mirrorRelative1);
		pieceLayout2 = (RelativeLayout) findViewById(R.id.mirrorRelative2);
		pieceLayout3 = (RelativeLayout) findViewById(R.id.mirrorRelative3);
		pieceLayout4 = (RelativeLayout) findViewById(R.id.mirrorRelative4);
		pieceLayout5 = (RelativeLayout) findViewById(R.id.mirrorRelative5);
		pieceLayout6 = (RelativeLayout) findViewById(R.id.mirrorRelative6);
		pieceLayout7 = (RelativeLayout) findViewById(R.id.mirrorRelative7);
		pieceLayout8 = (RelativeLayout) findViewById(R.id.mirrorRelative8);
		pieceLayout9 = (RelativeLayout) findViewById(R.id.mirrorRelative9);
		pieceLayout10 = (RelativeLayout) findViewById(R.id.mirrorRelative10);
		pieceLayout11 = (RelativeLayout) findViewById(R.id.mirrorRelative11);
		pieceLayout12 = (RelativeLayout) findViewById(R.id.mirrorRelative12);

		pieceLayout1.setVisibility(View.VISIBLE);
		pieceLayout2.setVisibility(View.INVISIBLE);
		pieceLayout3.setVisibility(View.INVISIBLE);
		pieceLayout4.setVisibility(View.INVISIBLE);
		pieceLayout5.setVisibility(View.INVISIBLE);
		pieceLayout6.setVisibility(View.INVISIBLE);
		pieceLayout7.setVisibility(View.INVISIBLE);
		pieceLayout8.setVisibility(View.INVISIBLE);
		pieceLayout9.setVisibility(View.INVISIBLE);
		pieceLayout10.setVisibility(View.INVISIBLE);
		pieceLayout11.setVisibility(View.INVISIBLE);
		pieceLayout12.setVisibility(View.INVISIBLE);

		backgroundView = (ImageView) findViewById(R.id.mirrorImageView);
		backgroundView.setImageResource(R.drawable.mirror_big_1);

		// 1
		tile1_1 = (ImageView) findViewById(R.id.mirrorImageView1_1);
		tile1_2 = (ImageView) findViewById(R.id.mirrorImageView1_2);
		tile1_3 = (ImageView) findViewById(R.id.mirrorImageView1_3);
		tile1_4 = (ImageView) findViewById(R.id.mirrorImageView1_4);
		tile1_5 = (ImageView) findViewById(R.id.mirrorImageView1_5);
		tile1_6 = (ImageView) findViewById(R.id.mirrorImageView1_6);
		// 2
		tile2_1 = (ImageView) findViewById(R.id.mirrorImageView2_1);
		tile2_2 = (ImageView) findViewById(R.id.mirrorImageView2_2);
		tile2_3 = (ImageView) findViewById(R.id.mirrorImageView2_3);
		tile2_4 = (ImageView) findViewById(R.id.mirrorImageView2_4);
		tile2_5 = (ImageView) findViewById(R.id.mirrorImageView2_5);
		tile2_6 = (ImageView) findViewById(R.id.mirrorImageView2_6);
		// 3
		tile3_1 = (ImageView) findViewById(R.id.mirrorImageView3_1);
		tile3_2 = (ImageView) findViewById(R.id.mirrorImageView3_2);
		tile3_3 = (ImageView) findViewById(R.id.mirrorImageView3_3);
		tile3_4 = (ImageView) findViewById(R.id.mirrorImageView3_4);
		tile3_5 = (ImageView) findViewById(R.id.mirrorImageView3_5);
		// 4
		tile4_1 = (ImageView) findViewById(R.id.mirrorImageView4_1);
		tile4_2 = (ImageView) findViewById(R.id.mirrorImageView4_2);
		tile4_3 = (ImageView) findViewById(R.id.mirrorImageView4_3);
		tile4_4 = (ImageView) findViewById(R.id.mirrorImageView4_4);
		tile4_5 = (ImageView) findViewById(R.id.mirrorImageView4_5);
		// 5
		tile5_1 = (ImageView) findViewById(R.id.mirrorImageView5_1);
		tile5_2 = (ImageView) findViewById(R.id.mirrorImageView5_2);
		tile5_3 = (ImageView) findViewById(R.id.mirrorImageView5_3);
		tile5_4 = (ImageView) findViewById(R.id.mirrorImageView5_4);
		tile5_5 = (ImageView) findViewById(R.id.mirrorImageView5_5);
		tile5_6 = (ImageView) findViewById(R.id.mirrorImageView5_6);
		tile5_7 = (ImageView) findViewById(R.id.mirrorImageView5_7);
		tile5_8 = (ImageView) findViewById(R.id.mirrorImageView5_8);
		tile5_9 = (ImageView) findViewById(R.id.mirrorImageView5_9);
		// 6
		tile6_1 = (ImageView) findViewById(R.id.mirrorImageView6_1);
		tile6_2 = (ImageView) findViewById(R.id.mirrorImageView6_2);
		tile6_3 = (ImageView) findViewById(R.id.mirrorImageView6_3);
		// 7
		tile7_1 = (ImageView) findViewById(R.id.mirrorImageView7_1);
		tile7_2 = (ImageView) findViewById(R.id.mirrorImageView7_2);
		tile7_3 = (ImageView) findViewById(R.id.mirrorImageView7_3);
		// 8
		tile8_1 = (ImageView) findViewById(R.id.mirrorImageView8_1);
		tile8_2 = (ImageView) findViewById(R.id.mirrorImageView8_2);
		tile8_3 = (ImageView) findViewById(R.id.mirrorImageView8_3);
		tile8_4 = (ImageView) findViewById(R.id.mirrorImageView8_4);
		tile8_5 = (ImageView) findViewById(R.id.mirrorImageView8_5);
		tile8_6 = (ImageView) findViewById(R.id.mirrorImageView8_6);
		tile8_7 = (ImageView) findViewById(R.id.mirrorImageView8_7);
		tile8_8 = (ImageView) findViewById(R.id.mirrorImageView8_8);
		tile8_9 = (ImageView) findViewById(R.id.mirrorImageView8_9);
		// 9
		tile9_1 = (ImageView) findViewById(R.id.mirrorImageView9_1);
		tile9_2 = (ImageView) findViewById(R.id.mirrorImageView9_2);
		tile9_3 = (ImageView) findViewById(R.id.mirrorImageView9_3);
		tile9_4 = (ImageView) findViewById(R.id.mirrorImageView9_4);
		tile9_5 = (ImageView) findViewById(R.id.mirrorImageView9_5);
		tile9_6 = (ImageView) findViewById(R.id.mirrorImageView9_6);
		// 10
		tile10_1 = (ImageView) findViewById(R.id.mirrorImageView10_1);
		tile10_2 = (ImageView) findViewById(R.id.mirrorImageView10_2);
		tile10_3 = (ImageView) findViewById(R.id.mirrorImageView10_3);
		tile10_4 = (ImageView) findViewById(R.id.mirrorImageView10_4);
		tile10_5 = (ImageView) findViewById(R.id.mirrorImageView10_5);
		tile10_6 = (ImageView) findViewById(R.id.mirrorImageView10_6);
		// 11
		tile11_1 = (ImageView) findViewById(R.id.mirrorImageView11_1);
		tile11_2 = (ImageView) findViewById(R.id.mirrorImageView11_2);
		tile11_3 = (ImageView) findViewById(R.id.mirrorImageView11_3);
		tile11_4 = (ImageView) findViewById(R.id.mirrorImageView11_4);
		tile11_5 = (ImageView) findViewById(R.id.mirrorImageView11_5);
		tile11_6 = (ImageView) findViewById(R.id.mirrorImageView11_6);
		tile11_7 = (ImageView) findViewById(R.id.mirrorImageView11_7);
		tile11_8 = (ImageView) findViewById(R.id.mirrorImageView11_8);
		tile11_9 = (ImageView) findViewById(R.id.mirrorImageView11_9);
		// 12
		tile12_1 = (ImageView) findViewById(R.id.mirrorImageView12_1);
		tile12_2 = (ImageView) findViewById(R.id.mirrorImageView12_2);
		tile12_3 = (ImageView) findViewById(R.id.mirrorImageView12_3);
		tile12_4 = (ImageView) findViewById(R.id.mirrorImageView12_4);
		tile12_5 = (ImageView) findViewById(R.id.mirrorImageView12_5);
		tile12_6 = (ImageView) findViewById(R.id.mirrorImageView12_6);
		tile12_7 = (ImageView) findViewById(R.id.mirrorImageView12_7);
		tile12_8 = (ImageView) findViewById(R.id.mirrorImageView12_8);
		tile12_9 = (ImageView) findViewById(R.id.mirrorImageView12_9);
	}

	// show Crop Dialog //
	public void showCropDialog() {

		// Full-screen and not cancelable, so the back key does not close it; only the two button
		// listeners can act on it.
		cropDialog = new Dialog(EchoMirrorAct.this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		cropDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		cropDialog.setCancelable(false);
		cropDialog.setContentView(R.layout.crop_2);

		cropLayout = (RelativeLayout) cropDialog
				.findViewById(R.id.relativeCrop);
		cropView = (TouchImageViews1) cropDialog
				.findViewById(R.id.cropTouchView);
		// cropBitmap must already be decoded and, when it was too wide, scaled down before this
		// dialog is built.
		cropView.setImageBitmap(cropBitmap);

		if (cropMode == 1) {

		} else if (cropMode == 2) {

			// Sets the frame to half of AppConfig.screenHeight wide and half of
			// AppConfig.screenWidth tall; for example, values of 1920 and 1080 give a 960 by 540
			// frame.
			cropLayout.getLayoutParams().width = AppConfig.screenHeight / 2;
			cropLayout.getLayoutParams().height = AppConfig.screenWidth / 2;

		}

		cropConfirmButton = (Button) cropDialog.findViewById(R.id.btnCrop1);
		cropCancelButton = (Button) cropDialog.findViewById(R.id.btnCrop2);
		// crop_2 labels this button for the paste editors; here it cancels.
		cropCancelButton.setText(android.R.string.cancel);

		cropConfirmButton.setOnClickListener(new CropClickListener(this));

		cropCancelButton.setOnClickListener(new CropCancelListener(this));

		cropDialog.show();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the gallery request 9072 depends on RESULT_OK; the eraser result 1009 below is
		// handled whatever the result code.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {

			case 9072:

				if (data != null) {

					imageUri = data.getData();
					cropBitmap = null;
					try {
						cropBitmap = MediaStore.Images.Media.getBitmap(
								getContentResolver(), imageUri);

					} catch (FileNotFoundException e) {

					} catch (IOException e) {

					}

					// Decoding errors are swallowed above, so cropBitmap stays null and no crop
					// dialog opens when the picked image cannot be read.
					if (cropBitmap != null) {

						// Scales wider images down to maxCropWidth and keeps the proportions:
						// 4000x3000 with maxCropWidth 1080 gives a height of 3000 times 1080 over
						// 4000, which is 810. scaleBitmap recycles the decoded full-size bitmap.
						if (cropBitmap.getWidth() > maxCropWidth) {
							int actualHeight = cropBitmap.getHeight();
							int actualWidth = cropBitmap.getWidth();
							int reductionWidth = maxCropWidth;
							int reductionHeight = actualHeight * reductionWidth
									/ actualWidth;
							cropBitmap = scaleBitmap(cropBitmap,
									reductionWidth, reductionHeight);

						}

						showCropDialog();

					}
				}

				break;

			default:
				break;
			}
		}
		
		// Takes the static EraserActivity.savedBitmap as the new source, but only when a data
		// intent also came back; any exception is printed and the tiles keep their earlier
		// bitmaps.
		if (requestCode == 1009) {
			
			if (EraserActivity.savedBitmap !=null && data!=null) {
				
				try {
					
					sourceBitmap = EraserActivity.savedBitmap;
					sourceWidth = sourceBitmap.getWidth();
					sourceHeight = sourceBitmap.getHeight();
					
					// Rebuilds the bitmaps in the same order as onCreate: first the fitted piece,
					// then its flip, so the mirrored tiles match the new piece.
					pieceBitmap = scaleToFit(sourceBitmap, pieceWidth, pieceHeight);
					flippedBitmap = flipHorizontal(pieceBitmap);
					setPieceImages();
					// Returns zoom, pivot and pan to the identity, so the new image is not shown
					// under the old transform.
					resetTransform();

				} catch (Exception e) {
					e.printStackTrace();
					
				}
				
				
			}
		}

	}

	@Override
	public void onBackPressed() {

		// Asks before leaving; dismissing the dialog without a choice keeps the activity open
		// because the dialog is cancelable.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure want to go home ?");
		builder.setCancelable(true);
		builder.setPositiveButton("Yes", new ExitYesListener(this));
		builder.setNegativeButton("No", new ExitNoListener(this));
		builder.create().show();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crazy_mirror);

		// Comes from the static cache, so it keeps the width measured the first time any instance
		// asked.
		maxCropWidth = getDisplayWidth(this);

		prefs = getSharedPreferences("myshare", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();

		interstitialAd = new InterstitialAd(
				this);

		interstitialAd.setAdUnitId(getString(R.string.ads_interstial));

		interstitialAd.setAdListener(new AdClosedListener(this));

		// Starts loading right away so a later showInterstitial call can find an ad ready.
		loadInterstitial();

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		metricsWidth = metrics.widthPixels;
		metricsHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		density = EchoMirrorAct.this.getResources().getDisplayMetrics().density;
		// Worked example: a screen width of 1080 and density 3 give 1080 minus 228, which is 852,
		// so the piece box is 213 by 142.
		pieceWidth = (int) ((screenWidth - 76 * density) / 4f);
		pieceHeight = (int) ((screenWidth - 76 * density) / 6f);

		EchoZoomerview zoomView = (EchoZoomerview) findViewById(R.id.zoomView);

		EchoZoomerview view = new EchoZoomerview(this, screenWidth,
				screenHeight);

		mirrorScroll = (HorizontalScrollView) findViewById(R.id.hscMirrorView);
		mirrorScroll.setVisibility(View.INVISIBLE);
		bindViews();

		bgScroll = (HorizontalScrollView) findViewById(R.id.hscMirrorBg);
		bgScroll.setVisibility(View.INVISIBLE);
		
		sourceBitmap  = EraserActivity.savedBitmap;
		
		
		sourceBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.start_girl);
		
		
		sourceWidth = sourceBitmap.getWidth();
		sourceHeight = sourceBitmap.getHeight();

		// Writes the fitted piece to the temporary PNG at once, which sets savedUri.
		pieceBitmap = scaleToFit(sourceBitmap, pieceWidth, pieceHeight);
		saveTempImage(pieceBitmap);

		saveButton = (ImageButton) findViewById(R.id.imageButtonSave);
		cropButton = (ImageButton) findViewById(R.id.imageButtonCrop);
		eraserButton = (ImageButton) findViewById(R.id.imageButtonErasor);
		flipButton = (ImageButton) findViewById(R.id.imageButtonFlip);
		mirrorButton = (ImageButton) findViewById(R.id.imageButtonMirror);
		backgroundButton = (ImageButton) findViewById(R.id.imageButtonBackground);
		// Needed before resetTransform below, which calls methods on stageLayout.
		stageLayout = (RelativeLayout) findViewById(R.id.mirrorRelativeStage);
		
		ImageButton mirrorHelp=(ImageButton)findViewById(R.id.ibMirrorHelp);
		mirrorHelp.setOnClickListener(new HelpClickListener(this, mirrorHelp));
		
		
		// The flip is taken from the fitted piece, not the full source, so both tile bitmaps have
		// the same size.
		flippedBitmap = flipHorizontal(pieceBitmap);
		setPieceImages();
		saveButton.setOnClickListener(new SaveClickListener(this));

		mirrorButton.setOnClickListener(new MirrorClickListener(this));
		backgroundButton
				.setOnClickListener(new BackgroundClickListener(this));
		flipButton.setOnClickListener(new FlipClickListener(this));
		eraserButton.setOnClickListener(new EraserClickListener(this));

		// Created before resetTransform, and onTouchEvent passes every event to it.
		scaleDetector = new ScaleGestureDetector(this, new ScaleListener(this));
		resetTransform();
		cropButton.setOnClickListener(new CropButtonListener(this));
	}

	/**
	 * Puts the pivot at 0,0, scale at 1 and pan at zero, and unlocks panning; a fresh PointF is
	 * built so later drags write into a new object.
	 */
	private void resetTransform() {
		setPivot(0f, 0f);
		scale = 1f;
		applyScale();

		translation = new PointF(0f, 0f);
		applyTranslation();
		isPanLocked = false;

	}

	// touch Listener
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Runs first so the scale listener can change scale before the pan checks below read it.
		scaleDetector.onTouchEvent(event);
		float x = event.getRawX();
		float y = event.getRawY();
		// No panning at scale 1. The offset is measured from the touch-down point, not added to
		// the old pan, so each new drag starts over: down at (100,200) and move to (130,180) gives
		// a translation of (30,-20).
		if (scale != 1f && !isPanLocked) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Start touch.
				touchStart = new PointF(x, y);
			} else if (event.getAction() == MotionEvent.ACTION_MOVE
					&& touchStart != null) {
				// Currently touching, so drag.
				translation.x = x - touchStart.x;
				translation.y = y - touchStart.y;
				applyTranslation();
			}
		}
		// This block moves the stage on a move after a recorded touch-down, under the same scale
		// and lock conditions as the branch above.
		if (scale != 1f && !isPanLocked && event.getAction() == MotionEvent.ACTION_MOVE) {
			if (touchStart != null) {
				// Currently touching, so drag.
				translation.x = x - touchStart.x;
				translation.y = y - touchStart.y;
				applyTranslation();
			}
		}
		// Clears both flags only when the action code is exactly ACTION_POINTER_UP while both
		// flags are set, so the next drag can pan again.
		if (isPanLocked && isMultiTouch
				&& event.getAction() == MotionEvent.ACTION_POINTER_UP) {
			isMultiTouch = false;
			isPanLocked = false;
		}
		// Always reports the event as consumed.
		return true;
	}

	// From Gallery
	public void openGallery(View v) {
		// The chosen image comes back to onActivityResult under request code 9072, where it is
		// decoded and shown for cropping.
		Intent intent;
		// Below API 19 the generic content picker is used; from API 19 the document picker is
		// used, limited to openable items.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
		} else {
			// API LEVEL 19+

			intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
		}
		intent.setType("image/*");
		startActivityForResult(
				Intent.createChooser(intent, "Select Picture"),
				9072);

	}

	/**
	 * Each of the twelve ids shows its matching layout and hides the other eleven, so exactly one
	 * stays visible; any other id changes nothing.
	 */
	public void selectBgs(View v) {
		switch (v.getId()) {
		case R.id.ib1Mirror:
			pieceLayout1.setVisibility(View.VISIBLE);
			pieceLayout2.setVisibility(View.INVISIBLE);
			pieceLayout3.setVisibility(View.INVISIBLE);
			pieceLayout4.setVisibility(View.INVISIBLE);
			pieceLayout5.setVisibility(View.INVISIBLE);
			pieceLayout6.setVisibility(View.INVISIBLE);
			pieceLayout7.setVisibility(View.INVISIBLE);
			pieceLayout8.setVisibility(View.INVISIBLE);
			pieceLayout9.setVisibility(View.INVISIBLE);
			pieceLayout10.setVisibility(View.INVISIBLE);
			pieceLayout11.setVisibility(View.INVISIBLE);
			pieceLayout12.setVisibility(View.INVISIBLE);
			break;
		case R.id.ib2Mirror:
			pieceLayout1.setVisibility(View.INVISIBLE);
			pieceLayout2.setVisibility(View.VISIBLE);
			pieceLayout3.setVisibility(View.INVISIBLE);
			pieceLayout4.setVisibility(View.INVISIBLE);
			pieceLayout5.setVisibility(View.INVISIBLE);
			pieceLayout6.setVisibility(View.INVISIBLE);
			pieceLayout7.setVisibility(View.INVISIBLE);
			pieceLayout8.setVisibility(View.INVISIBLE);
			pieceLayout9.setVisibility(View.INVISIBLE);
			pieceLayout10.setVisibility(View.INVISIBLE);
			pieceLayout11.setVisibility(View.INVISIBLE);
			pieceLayout12.setVisibility(View.INVISIBLE);
			break;
		case R.id.ib3Mirror:
			pieceLayout1.setVisibility(View.INVISIBLE);
			pieceLayout2.setVisibility(View.INVISIBLE);
			pieceLayout3.setVisibility(View.VISIBLE);
			pieceLayout4.setVisibility(View.INVISIBLE);
			pieceLayout5.setVisibility(View.INVISIBLE);
			pieceLayout6.setVisibility(View.INVISIBLE);
			pieceLayout7.setVisibility(View.INVISIBLE);
			pieceLayout8.setVisibility(View.INVISIBLE);
			pieceLayout9.setVisibility(View.INVISIBLE);
			pieceLayout10.setVisibility(View.INVISIBLE);
			pieceLayout11.setVisibility(View.INVISIBLE);
			pieceLayout12.setVisibility(View.INVISIBLE);
			break;
		case R.id.ib4Mirror:
			pieceLayout1.setVisibility(View.INVISIBLE);
			pieceLayout2.setVisibility(View.INVISIBLE);
			pieceLayout3.setVisibility(View.INVISIBLE);
			pieceLayout4.setVisibility(View.VISIBLE);
			pieceLayout5.setVisibility(View.INVISIBLE);
			pieceLayout6.setVisibility(View.INVISIBLE);
			pieceLayout7.setVisibility(View.INVISIBLE);
			pieceLayout8.setVisibility(View.INVISIBLE);
			pieceLayout9.setVisibility(View.INVISIBLE);
			pieceLayout10.setVisibility(View.INVISIBLE);
			pieceLayout11.setVisibility(View.INVISIBLE);
			pieceLayout12.setVisibility(View.INVISIBLE);
			break;
		case R.id.ib5Mirror:
			pieceLayout1.setVisibility(View.INVISIBLE);
			pieceLayout2.setVisibility(View.INVISIBLE);
			pieceLayout3.setVisibility(View.INVISIBLE);
			pieceLayout4.setVisibility(View.INVISIBLE);
			pieceLayout5.setVisibility(View.VISIBLE);
			pieceLayout6.setVisibility(View.INVISIBLE);
			pieceLayout7.setVisibility(View.INVISIBLE);
			pieceLayout8.setVisibility(View.INVISIBLE);
			pieceLayout9.setVisibility(View.INVISIBLE);
			pieceLayout10.setVisibility(View.INVISIBLE);
			pieceLayout11.setVisibility(View.INVISIBLE);
			pieceLayout12.setVisibility(View.INVISIBLE);
			break;
		case R.id.ib6Mirror:
			pieceLayout1.setVisibility(View.INVISIBLE);
			pieceLayout2.setVisibility(View.INVISIBLE);
			pieceLayout3.setVisibility(View.INVISIBLE);
			pieceLayout4.setVisibility(View.INVISIBLE);
			pieceLayout5.setVisibility(View.INVISIBLE);
			pieceLayout6.setVisibility(View.VISIBLE);
			pieceLayout7.setVisibility(View.INVISIBLE);
			pieceLayout8.setVisibility(View.INVISIBLE);
			pieceLayout9.setVisibility(View.INVISIBLE);
			pieceLayout10.setVisibility(View.INVISIBLE);
			pieceLayout11.setVisibility(View.INVISIBLE);
			pieceLayout12.setVisibility(View.INVISIBLE);
			break;
		case R.id.ib7Mirror:
			pieceLayout1.setVisibility(View.INVISIBLE);
			pieceLayout2.setVisibility(View.INVISIBLE);
			pieceLayout3.setVisibility(View.INVISIBLE);
			pieceLayout4.setVisibility(View.INVISIBLE);
			pieceLayout5.setVisibility(View.INVISIBLE);
			pieceLayout6.setVisibility(View.INVISIBLE);
			pieceLayout7.setVisibility(View.VISIBLE);
			pieceLayout8.setVisibility(View.INVISIBLE);
			pieceLayout9.setVisibility(View.INVISIBLE);
			pieceLayout10.setVisibility(View.INVISIBLE);
			pieceLayout11.setVisibility(View.INVISIBLE);
			pieceLayout12.setVisibility(View.INVISIBLE);
			break;
		case R.id.ib8Mirror:
			pieceLayout1.setVisibility(View.INVISIBLE);
			pieceLayout2.setVisibility(View.INVISIBLE);
			pieceLayout3.setVisibility(View.INVISIBLE);
			pieceLayout4.setVisibility(View.INVISIBLE);
			pieceLayout5.setVisibility(View.INVISIBLE);
			pieceLayout6.setVisibility(View.INVISIBLE);
			pieceLayout7.setVisibility(View.INVISIBLE);
			pieceLayout8.setVisibility(View.VISIBLE);
			pieceLayout9.setVisibility(View.INVISIBLE);
			pieceLayout10.setVisibility(View.INVISIBLE);
			pieceLayout11.setVisibility(View.INVISIBLE);
			pieceLayout12.setVisibility(View.INVISIBLE);
			break;
		case R.id.ib9Mirror:
			pieceLayout1.setVisibility(View.INVISIBLE);
			pieceLayout2.setVisibility(View.INVISIBLE);
			pieceLayout3.setVisibility(View.INVISIBLE);
			pieceLayout4.setVisibility(View.INVISIBLE);
			pieceLayout5.setVisibility(View.INVISIBLE);
			pieceLayout6.setVisibility(View.INVISIBLE);
			pieceLayout7.setVisibility(View.INVISIBLE);
			pieceLayout8.setVisibility(View.INVISIBLE);
			pieceLayout9.setVisibility(View.VISIBLE);
			pieceLayout10.setVisibility(View.INVISIBLE);
			pieceLayout11.setVisibility(View.INVISIBLE);
			pieceLayout12.setVisibility(View.INVISIBLE);
			break;
		case R.id.ib10Mirror:
			pieceLayout1.setVisibility(View.INVISIBLE);
			pieceLayout2.setVisibility(View.INVISIBLE);
			pieceLayout3.setVisibility(View.INVISIBLE);
			pieceLayout4.setVisibility(View.INVISIBLE);
			pieceLayout5.setVisibility(View.INVISIBLE);
			pieceLayout6.setVisibility(View.INVISIBLE);
			pieceLayout7.setVisibility(View.INVISIBLE);
			pieceLayout8.setVisibility(View.INVISIBLE);
			pieceLayout9.setVisibility(View.INVISIBLE);
			pieceLayout10.setVisibility(View.VISIBLE);
			pieceLayout11.setVisibility(View.INVISIBLE);
			pieceLayout12.setVisibility(View.INVISIBLE);
			break;
		// The last two cases follow the same pattern: only the layout whose number matches the
		// button stays visible.
		case R.id.ib11Mirror:
			pieceLayout1.setVisibility(View.INVISIBLE);
			pieceLayout2.setVisibility(View.INVISIBLE);
			pieceLayout3.setVisibility(View.INVISIBLE);
			pieceLayout4.setVisibility(View.INVISIBLE);
			pieceLayout5.setVisibility(View.INVISIBLE);
			pieceLayout6.setVisibility(View.INVISIBLE);
			pieceLayout7.setVisibility(View.INVISIBLE);
			pieceLayout8.setVisibility(View.INVISIBLE);
			pieceLayout9.setVisibility(View.INVISIBLE);
			pieceLayout10.setVisibility(View.INVISIBLE);
			pieceLayout11.setVisibility(View.VISIBLE);
			pieceLayout12.setVisibility(View.INVISIBLE);
			break;
		case R.id.ib12Mirror:
			pieceLayout1.setVisibility(View.INVISIBLE);
			pieceLayout2.setVisibility(View.INVISIBLE);
			pieceLayout3.setVisibility(View.INVISIBLE);
			pieceLayout4.setVisibility(View.INVISIBLE);
			pieceLayout5.setVisibility(View.INVISIBLE);
			pieceLayout6.setVisibility(View.INVISIBLE);
			pieceLayout7.setVisibility(View.INVISIBLE);
			pieceLayout8.setVisibility(View.INVISIBLE);
			pieceLayout9.setVisibility(View.INVISIBLE);
			pieceLayout10.setVisibility(View.INVISIBLE);
			pieceLayout11.setVisibility(View.INVISIBLE);
			pieceLayout12.setVisibility(View.VISIBLE);
			break;

		}

	}

}
