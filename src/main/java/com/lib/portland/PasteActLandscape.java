/*
 * Runs a landscape editor screen where a picked photo, stickers and styled text are placed on a
 * PasteView canvas, and the composed layout can be turned into a PNG. onCreate puts a fresh
 * PasteView inside the photo sorter layout and seeds it with a default drawable. It then wires the
 * five bottom buttons to listener classes and starts loading an interstitial ad. A gallery result
 * is decoded, shrunk to the screen width if it is wider, and shown in a crop dialog. Sticker, font
 * and colour choices come back through the PickerListener callbacks, which write into the shared
 * pasteView and textEditor fields.
 */
package com.lib.portland;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lib.crazymirror.TouchImageViews1;
import com.lib.saveimage.AppConfig;
import com.lib.saveimage.CreationAdapter;
import com.lib.saveimage.CreationItem;
import com.lib.saveimage.ProgressDialogHelper;
import com.solitude.cut.paste.photo.effect.R;
import com.solitude.cut.paste.photo.effect.StickerIds;
import photosorter.view.PasteView;
import yuku.ambilwarna.AmbilWarnaDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class PasteActLandscape extends Activity implements PickerListener {

	/**
	 * Cached display width in pixels, where 0 means it has not been read yet. Because the field is
	 * static, the first value is shared by every instance and is not refreshed later.
	 */
	private static int screenWidth = 0;

	public static boolean initialized = false;
	/**
	 * Background colour last applied to the text editor, or 0 when the "no background" swatch
	 * (#123123) was chosen.
	 */
	int textBgColor;
	/**
	 * Screen width taken in onCreate; gallery images wider than this are scaled down to it in
	 * onActivityResult.
	 */
	private int maxWidth;
	private RelativeLayout photoSorterLayout;
	private SimpleDateFormat dateFormat;
	GestureDetector gestureDetector;
	private InterstitialAd interstitialAd;

	// creation view
	private TextView typeLabel;
	Dialog creationDialog;
	ArrayList creationItems;
	private GridView creationGrid;
	private CreationAdapter creationAdapter;

	// color for text
	HorizontalScrollView mirrorBgScroll;
	private SeekBar alphaSeekBar;
	GridView colorGrid;
	TextColorAdapter textColorAdapter;

	// text dialog
	Dialog textDialog;
	MyEditText textEditor;
	ImageView keyboardIcon;
	ImageView fontIcon;
	ImageView colorIcon;
	ImageView colorBgIcon;
	ImageView alignIcon;
	ImageView doneIcon;
	GridView fontGrid;
	GridView bgGrid;
	FontAdapter fontAdapter;
	BgColorAdapter bgColorAdapter;

	// font assets
	String[] fontPaths = { "fonts/font_type_face1.ttf", "fonts/font_type_face2.ttf",
			"fonts/font_type_face3.TTF", "fonts/font_type_face4.ttf",
			"fonts/font_type_face5.ttf", "fonts/font_type_face6.ttf",
			"fonts/font_type_face7.ttf", "fonts/font_type_face8.ttf",
			"fonts/font_type_face9.TTF", "fonts/font_type_face10.ttf",
			"fonts/font_type_face11.ttf", "fonts/font_type_face12.ttf",
			"fonts/font_type_face13.ttf", "fonts/font_type_face14.TTF",
			"fonts/font_type_face15.ttf" };

	LinearLayout textOptionsPanel;
	RelativeLayout saveLayout;

	Uri imageUri;
	PasteView pasteView;
	Bitmap sourceBitmap;
	RelativeLayout cropLayout;
	TouchImageViews1 cropImageView;

	// CROP MODE
	int cropMode = 2;
	Button cropApplyButton;
	Button cropCancelButton;

	Dialog cropDialog;

	ProgressDialogHelper saveHelper;
	// save sharedPreferences
	private SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	// full screen width
	public static int getScreenWidth(Context context) {
		// Returns -1 for a null context, so callers must not treat the result as a width without
		// checking.
		if (context == null)
			return -1;
		// The width is read only on the first call; later calls return the cached static value.
		if (screenWidth == 0) {
			initScreenWidth(context);
		}
		return screenWidth;
	}

	// scale bitmap
	public static Bitmap scaleBitmap(Bitmap src, int newWidth, int newHeight) {
		final int sourceWidth = src.getWidth();
		final int sourceHeight = src.getHeight();

		// Compute the scaling factors to fit the new height and width,
		// respectively.
		final float widthScale = (float) newWidth / sourceWidth;
		final float heightScale = (float) newHeight / sourceHeight;

		final Matrix m = new Matrix();
		m.postScale(widthScale, heightScale);

		final Bitmap scaledBitmap = Bitmap.createBitmap(src, 0, 0, sourceWidth,
				sourceHeight, m, false);
		// The source is recycled, so callers must stop using the bitmap they passed in and use
		// only the returned one.
		src.recycle();
		return scaledBitmap;

	}

	// capture view
	public static Bitmap captureView(View v) {
		Bitmap b = null;
		// A view that was never measured is measured and laid out at the origin first, so the
		// bitmap gets a size before drawing. An already measured view is captured at its current
		// width and height.
		if (v.getMeasuredHeight() <= 0) {
			v.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
			v.draw(c);

		} else {
			b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			// Re-applies the view's existing bounds so the draw uses its current layout.
			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			v.draw(c);

		}
		return b;
	}

	// capture view layout
	public static Bitmap captureViewLayout(View v) {
		Bitmap b = null;
		// Uses the same capture steps as captureView: an unmeasured view is measured and laid out
		// at the origin, otherwise its current size is used.
		if (v.getMeasuredHeight() <= 0) {
			v.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
			v.draw(c);

		} else {
			b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			v.draw(c);

		}
		return b;
	}

	// hide keyboard
	public static void hideKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is dismissed through the window token of the given view.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	// hand the bitmap to a background task
	void saveBitmapInBackground(Bitmap bitmap) {
		new SavePhotoTask(this, this, bitmap).execute();
	}

	private static void initScreenWidth(Context context) {
		// The context is cast to Activity, so passing any other Context throws ClassCastException.
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
	}

	// Sticker
	int stickerIndex = 1;

	private StickerAdapter stickerAdapter;

	final Bitmap captureSaveLayout() {
		// Draws the save container at its current laid-out size. Calling this before layout gives
		// a width or height of 0, and Bitmap.createBitmap throws on that.
		RelativeLayout save = (RelativeLayout) findViewById(R.id.relativeSave123);
		Bitmap b = Bitmap.createBitmap(save.getWidth(), save.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		save.draw(c);
		return b;
	}

	final void showInterstitial() {
		// When no ad is ready yet, a load is started instead so that a later call can show one.
		if (interstitialAd != null && interstitialAd.isLoaded()) {

			interstitialAd.show();
		} else {
			loadAd();
		}
	}

	final void loadAd() {
		// Requires interstitialAd to be non-null; onCreate creates it before its own loadAd call.
		// The request is tagged for child-directed treatment.
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}

	// Button
	private RelativeLayout pasteButton;
	private RelativeLayout bgButton;
	private RelativeLayout textButton;
	private RelativeLayout stickerButton;
	private RelativeLayout savedButton;

	private ImageButton mirrorAlbumButton;
	private ImageButton mirrorBgButton1;
	private ImageButton mirrorBgButton2;
	private ImageButton mirrorBgButton3;
	private ImageButton mirrorBgButton4;
	private ImageButton mirrorBgButton5;
	private ImageButton mirrorBgButton6;
	private ImageButton mirrorBgButton7;
	private ImageButton mirrorBgButton8;
	private ImageButton mirrorBgButton9;
	private ImageButton mirrorBgButton10;

	ImageView pasteBgImage;

	protected void showStickerDialog() {
		// Each call builds a new dialog and adapter. The adapter receives this activity as its
		// listener, so a tap arrives in onStickerSelected.
		stickerDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.paste_dialog_sticker_land);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);
		stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridViewSticker);
		stickerAdapter = new StickerAdapter(this, R.layout.row_sticker_item,
				StickerIds.stickers, this);
		stickerGrid.setAdapter(stickerAdapter);
		stickerDialog.show();
	}

	private GridView stickerGrid;
	private Dialog stickerDialog;

	@Override
	public void onStickerSelected(int id) {
		// Decodes the chosen drawable resource and adds it as a new item on the canvas.
		// stickerDialog must have been created by showStickerDialog before this runs.
		BitmapDrawable sticker = new BitmapDrawable(getResources(),
				BitmapFactory.decodeResource(getResources(), id));
		pasteView.addSticker(getApplicationContext(), sticker);
		if (stickerDialog.isShowing()) {
			stickerDialog.dismiss();
		}
	}

	@Override
	public void onFontSelected(Object path) {
		// path must name an asset file such as an entry of fontPaths; createFromAsset throws if
		// the asset is missing.
		Typeface typeface = Typeface.createFromAsset(getAssets(), path.toString());
		textEditor.setTypeface(typeface);

	}

	/**
	 * Writes into DCIM/<app_name>/saved/ under external storage. The file name is
	 * AppConfig.savedFileName + ".png", so savedFileName must be set before saving.
	 */
	public boolean saveBitmap(String title, int quality, Bitmap bmpImage) {
		boolean result = true;
		// Target folder is <external storage>/DCIM/<app_name>/saved/, which is created on first
		// use.
		String path = Environment.getExternalStorageDirectory().toString() + "/"
				+ "DCIM" + "/"
				+ this.getApplicationContext().getResources()
						.getString(R.string.app_name)
				+ "/" + "saved" + "/";
		FileOutputStream fo = null;
		try {
			File dir = new File(path);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();

			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

			// The file name comes only from AppConfig.savedFileName, so each save to the same name
			// replaces the previous file.
			File f = new File(path, AppConfig.savedFileName + ".png");

			intent.setData(Uri.fromFile(f));

			// createNewFile returns false when the file already exists; FileOutputStream then
			// truncates it anyway.
			f.createNewFile();
			fo = new FileOutputStream(f);

			// The whole PNG is first encoded into memory and then written in one call. PNG is
			// lossless, so the quality value does not change the output.
			bmpImage.compress(Bitmap.CompressFormat.PNG, 100, bytes);

			fo.write(bytes.toByteArray());
			fo.close();

			// The media scanner is notified only after a successful write, so the gallery can
			// index the new file.
			sendBroadcast(intent);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// Any file error makes the method return false; the finally block still closes the
			// stream.
			result = false;
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		} finally {
			if (fo != null)
				try {
					fo.close();
				} catch (IOException e) {
				}
		}
		return result;
	}

	@SuppressLint("SimpleDateFormat")
	protected void showCreations() {

		creationDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		creationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		creationDialog.setContentView(R.layout.activity_view_creation2);
		creationItems = new ArrayList();
		dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");
		typeLabel = (TextView) creationDialog
				.findViewById(R.id.type_textview);
		typeLabel.setText("Croped Images");
		// Only files directly inside DCIM/<app_name>/ are listed, because listFiles does not
		// descend into subfolders.
		File savedFolder = new File(Environment.getExternalStorageDirectory().toString() + "/" + "DCIM"+ "/" + this.getApplicationContext().getResources().getString(R.string.app_name) + "/");
		
	
		
		if (savedFolder.exists()) {
			File[] files = savedFolder.listFiles(new PngFileFilter(this));
			// listFiles returns null when the folder cannot be read, so an empty array keeps the
			// loop below valid.
			if (files == null)
				files = new File[0];
			Arrays.sort(files, new CreationFileComparator(this));
			for (int i = 0; i < files.length; i++) {
				// Each grid item pairs the file's last-modified time, formatted as month, day and
				// 12-hour time with AM/PM, with its absolute path.
				creationItems.add(new CreationItem(dateFormat.format(new Date(
						files[i].lastModified())), files[i]
						.getAbsolutePath()));

			}
		}
		creationGrid = (GridView) creationDialog.findViewById(R.id.gridviewCreation);
		TextView textViewDescription = (TextView) creationDialog.findViewById(R.id.textviewCreation);

		// With no files, the grid is hidden and the description text is shown instead of an empty
		// grid.
		if (creationItems.size() > 0) {
			textViewDescription.setVisibility(View.GONE);
			creationAdapter = new CreationAdapter(this, R.layout.row_grid,
					creationItems);
			creationGrid.setAdapter(creationAdapter);

			creationGrid.setOnItemClickListener(new LandscapeImageItemClick(this));

			creationAdapter.setItems(creationItems);
		} else {
			creationGrid.setVisibility(View.GONE);
			textViewDescription.setVisibility(View.VISIBLE);

		}
		creationDialog.show();
	}

	@Override
	public void onTextColorSelected(int color) {
		// #123123 acts as the "custom" swatch: it opens a colour picker with red preselected
		// instead of applying the colour directly.
		if (Color.parseColor("#123123") == color) {
			new AmbilWarnaDialog(
					this, Color.RED, true, new TextColorPickerListener(this)).show();
		} else {
			textEditor.setTextColor(color);
		}

	}

	public void showCropDialog() {
		cropDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		cropDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		cropDialog.setCancelable(false);
		cropDialog.setContentView(R.layout.crop_2);
		cropLayout = (RelativeLayout) cropDialog.findViewById(R.id.relativeCrop);
		cropImageView = (TouchImageViews1) cropDialog
				.findViewById(R.id.cropTouchView);
		cropImageView.setImageBitmap(sourceBitmap);

		if (cropMode == 1) {
			// original
		} else if (cropMode == 2) {
			cropLayout.getLayoutParams().width = AppConfig.screenHeight / 2;
			cropLayout.getLayoutParams().height = AppConfig.screenWidth / 2;
		}
		cropApplyButton = (Button) cropDialog.findViewById(R.id.btnCrop1);
		cropCancelButton = (Button) cropDialog.findViewById(R.id.btnCrop2);
		cropApplyButton.setOnClickListener(new LandscapeBackgroundApplyClick(this));
		cropCancelButton.setOnClickListener(new LandscapeRotateListener(this));
		cropDialog.show();
	}

	@Override
	public void onBackgroundColorSelected(int color) {
		// #f2f1f0 opens the custom colour picker, and #123123 clears the background to transparent
		// and stores 0. Any other swatch is applied and remembered in textBgColor.
		if (Color.parseColor("#f2f1f0") == color) {
			new AmbilWarnaDialog(
					this, Color.RED, true, new LandscapeColorListener(this)).show();

		} else {
			if (Color.parseColor("#123123") == color) {
				textBgColor = 0;

				textEditor.setBackgroundColor(Color.TRANSPARENT);
			} else {
				textBgColor = color;
				textEditor.setBackgroundColor(color);
			}

		}
		// Puts the alpha slider back to full opacity after each pick. alphaSeekBar only exists
		// once showTextDialog has run.
		alphaSeekBar.setProgress(255);
	}

	protected void toggleMirrorBar() {
		// Flips the background strip between shown and hidden. The eleven buttons are looked up
		// and given new listeners on every call, whichever way the strip was toggled.
		if (mirrorBgScroll.getVisibility() == View.VISIBLE) {
			mirrorBgScroll.setVisibility(View.GONE);
		} else {
			mirrorBgScroll.setVisibility(View.VISIBLE);
		}
		mirrorAlbumButton = (ImageButton) findViewById(R.id.ibMirrorAlbum);
		mirrorBgButton1 = (ImageButton) findViewById(R.id.ibMirrorBg1);
		mirrorBgButton2 = (ImageButton) findViewById(R.id.ibMirrorBg2);
		mirrorBgButton3 = (ImageButton) findViewById(R.id.ibMirrorBg3);
		mirrorBgButton4 = (ImageButton) findViewById(R.id.ibMirrorBg4);
		mirrorBgButton5 = (ImageButton) findViewById(R.id.ibMirrorBg5);
		mirrorBgButton6 = (ImageButton) findViewById(R.id.ibMirrorBg6);
		mirrorBgButton7 = (ImageButton) findViewById(R.id.ibMirrorBg7);
		mirrorBgButton8 = (ImageButton) findViewById(R.id.ibMirrorBg8);
		mirrorBgButton9 = (ImageButton) findViewById(R.id.ibMirrorBg9);
		mirrorBgButton10 = (ImageButton) findViewById(R.id.ibMirrorBg10);

		mirrorAlbumButton.setOnClickListener(new LandscapeMirrorAlbumClick(this));
		mirrorBgButton1.setOnClickListener(new LandscapeBackground1Listener(this));
		mirrorBgButton2.setOnClickListener(new LandscapeBackground2Listener(this));
		mirrorBgButton3.setOnClickListener(new LandscapeBackground3Listener(this));
		mirrorBgButton4.setOnClickListener(new LandscapeBackground4Listener(this));
		mirrorBgButton5.setOnClickListener(new LandscapeBackground5Listener(this));
		mirrorBgButton6.setOnClickListener(new LandscapeBackground6Listener(this));
		mirrorBgButton7.setOnClickListener(new LandscapeBackground7Listener(this));
		mirrorBgButton8.setOnClickListener(new LandscapeBackground8Listener(this));
		mirrorBgButton9.setOnClickListener(new LandscapeBackground9Listener(this));
		mirrorBgButton10.setOnClickListener(new LandscapeBackground10Listener(this));
	}

	protected void showTextDialog() {
		// Each call builds a fresh text dialog and rebinds every field below, so the previous
		// dialog's views are no longer referenced.
		this.textDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		textDialog.setContentView(R.layout.paste_dialog_text_land);
		RelativeLayout lowerPanel = (RelativeLayout) textDialog.findViewById(R.id.textdialog_relative2);
		// The options panel is given half of AppConfig.screenHeight.
		lowerPanel.getLayoutParams().height = AppConfig.screenHeight/2;
		keyboardIcon = (ImageView) textDialog.findViewById(R.id.textdialog_keyboard);
		fontIcon = (ImageView) textDialog.findViewById(R.id.textdialog_font);
		colorIcon = (ImageView) textDialog.findViewById(R.id.textdialog_color);
		colorBgIcon = (ImageView) textDialog.findViewById(R.id.textdialog_colorbg);
		alignIcon = (ImageView) textDialog.findViewById(R.id.textdialog_alighn);
		doneIcon = (ImageView) textDialog.findViewById(R.id.textdialog_done);

		textEditor = (MyEditText) textDialog.findViewById(R.id.textdialog_edittext);
		textEditor.setOnFocusChangeListener(new LandscapeFocusChangeListener(this));
		// Focus is requested before the keyboard toggle so that typed input goes to the editor.
		textEditor.requestFocus();

		fontGrid = (GridView) textDialog.findViewById(R.id.textdialog_gv1);
		colorGrid = (GridView) textDialog.findViewById(R.id.textdialog_gv2);
		bgGrid = (GridView) textDialog.findViewById(R.id.textdialog_gv3);
		

		textOptionsPanel = (LinearLayout) textDialog
				.findViewById(R.id.textdialog_linear2);

		alphaSeekBar = (SeekBar) textDialog.findViewById(R.id.textdialog_seekbar1);

		textEditor.setGravity(Gravity.CENTER);

		alphaSeekBar.setOnSeekBarChangeListener(new TextColorAlphaListener(this));

		doneIcon.setOnClickListener(new TextDoneListener(this));
		colorBgIcon.setOnClickListener(new BgColorTabListener(this));
		alignIcon.setOnClickListener(new TextAlignListener(this));
		colorIcon.setOnClickListener(new ColorTabListener(this));
		fontIcon.setOnClickListener(new FontTabListener(this));
		keyboardIcon.setOnClickListener(new KeyboardToggleListener(this));
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the keyboard state, so a keyboard that is already showing would be
		// hidden instead.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);

		this.textDialog.show();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for request code 9072 that carries data is handled; anything
		// else is ignored.
		if (resultCode == Activity.RESULT_OK && requestCode == 9072
				&& data != null) {
			imageUri = data.getData();
			sourceBitmap = null;
			// A decode failure leaves sourceBitmap null, so no crop dialog is opened.
			try {
				sourceBitmap = MediaStore.Images.Media.getBitmap(
						this.getContentResolver(), imageUri);

			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			}
			if (sourceBitmap != null) {
				// The height is scaled proportionally, with the multiply done before the integer
				// divide. For example, a 4000x3000 image with maxWidth 1920 gives 1920*3000/4000 =
				// 1440.
				if (sourceBitmap.getWidth() > maxWidth) {
					sourceBitmap = scaleBitmap(
							sourceBitmap,
							maxWidth,
							(maxWidth * sourceBitmap.getHeight() / sourceBitmap
									.getWidth()));
				}
				showCropDialog();
			}
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.paste_screen_land);
		// Read after setContentView; onActivityResult later uses it as the upper limit for image
		// width.
		maxWidth = getScreenWidth(this);
		prefs = getSharedPreferences("myshare", MODE_PRIVATE);
		prefsEditor = prefs.edit();

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
		// The listener is set before the first loadAd so that ad events are delivered to this
		// activity.
		interstitialAd.setAdListener(new LandscapeAdClosedListener(this));

		loadAd();
		saveLayout = (RelativeLayout) findViewById(R.id.relativeSave123);
		photoSorterLayout = (RelativeLayout) findViewById(R.id.photoSorterView);
		pasteBgImage = (ImageView) findViewById(R.id.imgPasteBg);
		pasteView = new PasteView(this, null);
		// Clears the container so that the new PasteView is its only child.
		photoSorterLayout.removeAllViews();
		photoSorterLayout.addView(pasteView);

		pasteView.setOnTouchListener(new LandscapeTouchForwardListener(this));
		gestureDetector = new GestureDetector(new DeleteGestureListener(this));

		BitmapDrawable bgDrawable = new BitmapDrawable(getResources(),
				BitmapFactory.decodeResource(getResources(),
						R.drawable.start_girl));
		// Seeds the canvas with a default drawable, so the screen is not empty before any photo is
		// chosen.
		pasteView.addSticker(getApplicationContext(), bgDrawable);

		pasteButton = (RelativeLayout) findViewById(R.id.relativePasteBtn);
		bgButton = (RelativeLayout) findViewById(R.id.relativeBgBtn);
		textButton = (RelativeLayout) findViewById(R.id.relativeTextBtn);
		stickerButton = (RelativeLayout) findViewById(R.id.relativeStickerBtn);
		savedButton = (RelativeLayout) findViewById(R.id.relativeSavedBtn);

		mirrorBgScroll = (HorizontalScrollView) findViewById(R.id.hscMirrorBg);
		// The background strip starts hidden; toggleMirrorBar shows it.
		mirrorBgScroll.setVisibility(View.GONE);
		
		pasteButton.setOnClickListener(new LandscapeHideAndShowCreationsClick(this));
		bgButton.setOnClickListener(new LandscapeToggleMirrorClick(this));
		textButton.setOnClickListener(new LandscapeHideAndShowTextClick(this));
		stickerButton.setOnClickListener(new LandscapeHideAndShowStickerClick(this));
		savedButton.setOnClickListener(new LandscapeSaveClick(this));
	}




	@Override
	protected void onDestroy() {
		// creationAdapter exists only if showCreations found at least one file, hence the null
		// check.
		if (creationAdapter != null) {
			creationAdapter.releaseImageLoader();
		}
		super.onDestroy();
	}

}
