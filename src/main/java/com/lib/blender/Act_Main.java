/*
 * Runs the main editing screen: a background image fills a stage view, and cut-out pictures are
 * stacked above it as layers whose edges fade through a blur mask. Backgrounds come from
 * setStageResource for bundled drawables, from a picker result under request 9073, or from resized
 * camera or album files. Foreground pictures arrive from a picker under request 9072 or through
 * the gallery path and go to Act_Crop1; its static croppedBitmap comes back under request 5 and is
 * passed to addBlurLayer. Each bitmap that reaches the stage is first scaled by fitBitmapToScreen
 * against the display size minus the top bar. The integer preference "tut" steps from 0 to 1 to 2,
 * enabling one toolbar button per step, and the many static view and bitmap fields are shared by
 * every instance.
 */
package com.lib.blender;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lib.saveimage.AppConfig;
import com.lib.saveimage.ProgressDialogHelper;
import com.solitude.cut.paste.photo.effect.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Act_Main extends Activity {

	private TextView headerText;
	static ImageView previewImage = null;

	private Button bgButton1;
	private Button bgButton2;
	private Button bgButton3;
	private Button bgButton4;
	private Button bgButton5;
	private Button bgButton6;
	private Button bgButton7;
	private Button bgButton8;
	private Button bgButton9;
	private Button bgButton10;
	private Button bgButton11;
	private Button bgButton12;
	private Button bgButton13;

	/**
	 * The current background. Each path that sets it runs it through fitBitmapToScreen and then
	 * sizes stage1Layout to its width and height.
	 */
	private Bitmap stageBitmap;
	private Animation slideAnimation;

	private Button cameraButton;
	private Button albumButton;
	private Button colorButton;

	private LinearLayout bottomLayout;
	private RelativeLayout topLayout;

	ImageView stageImage;
	/**
	 * Set to 1 before each of request codes 1 to 4 is handled in onActivityResult.
	 */
	int pickState = 0;
	private Uri pickedUri;
	int lastRequest = -1;

	/**
	 * Read by handleCameraResult to find the photo on disk; handleAlbumResult overwrites it with
	 * the URI returned by the picker.
	 */
	Uri cameraUri;

	private SharedPreferences sharedPrefs;
	SharedPreferences.Editor prefEditor;

	/**
	 * Starts at 150, the midpoint of the blur bar's first 0..300 range. addBlurLayer replaces it
	 * with one sixth of the shorter side of the fitted layer, for example 135 for a 1080 by 810
	 * image.
	 */
	int blurRadius = 150;

	static Button cropButton;
	static Button backgroundButton;
	static Button opacityButton;

	static Button saveHeaderButton;
	static Button deleteHeaderButton;
	static Button resetHeaderButton;

	ProgressDialogHelper saveImageHelper;

	/**
	 * Opacity bar. Its range is 0..255 to match ImageView alpha values, and it starts at the 125
	 * that every new layer is given.
	 */
	static SeekBar alphaSeekBar;
	static SeekBar blurSeekBar;

	static RelativeLayout seekbarLayout;

	/**
	 * Kept in a field so addBlurLayer can detach it while it changes the blur bar's max and
	 * progress in code, then attach the same instance again.
	 */
	private SeekBar.OnSeekBarChangeListener blurListener;

	private Typeface typeface;

	/**
	 * The camera and album handlers set both flags to true whenever they hide the background panel
	 * and the seek bar panel, so the flags match those views' visibility.
	 */
	static Boolean backgroundPanelHidden = true;
	static Boolean seekBarsHidden = true;

	RelativeLayout stage1Layout;
	RelativeLayout stage2Layout;
	private InterstitialAd interstitialAd;

	private int screenWidth;

	static RelativeLayout dialogBgLayout;
	static RelativeLayout dummyLayout;

	static RelativeLayout functionLayout;
	static SharedPreferences preferences;

	static TextView dummyText1;
	static TextView dummyText2;
	static TextView backgroundHintText;
	static TextView cropHintText;
	static TextView dummyText5;
	static TextView dummyText6;

	static TextView resetText;
	static TextView deleteText;
	static TextView doneText;

	/**
	 * Zero means the width has not been measured yet. computeScreenWidth fills it on first use,
	 * and because the field is static, every later call and instance reuses the value.
	 */
	private static int screenWidthCache = 0;

	/**
	 * Get device width.
	 * 
	 * @param context
	 *            Context instance
	 * @return Device width
	 */
	public static int getScreenWidth(final Context context) {
		// With no context nothing can be measured, so -1 is returned and the cache is left as it
		// is.
		if (context == null) {
			return -1;
		}
		// Only the first call with a non-null context measures. That context must be an Activity,
		// because computeScreenWidth casts it.
		if (screenWidthCache == 0) {
			computeScreenWidth(context);
		}
		return screenWidthCache;
	}

	/**
	 * A request is made only when no ad is ready, so repeated calls do not start a new load over a
	 * ready ad. The request is flagged as child-directed, and interstitialAd must already exist,
	 * which onCreate ensures before its first call.
	 */
	final void loadInterstitialAd() {
		if (!interstitialAd.isLoaded()) {
			final AdRequest request = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(request);
		}
	}

	/**
	 * When no ad is ready, the call only starts a load and shows nothing. An ad appears on a later
	 * call, once loading has finished.
	 */
	final void showInterstitial() {
		if (interstitialAd == null || !interstitialAd.isLoaded()) {
			loadInterstitialAd();
		} else {
			interstitialAd.show();
		}

	}

	/**
	 * Order matters here. The content view is set before any findViewById, the screen width is
	 * cached before any result can arrive, and listeners are attached only after every view field
	 * has been assigned.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main_blender);

		// Cached here because onActivityResult uses this width to downscale picked images before
		// they reach the crop screen or the stage.
		screenWidth = getScreenWidth(Act_Main.this);

		sharedPrefs = getSharedPreferences("myshare", MODE_PRIVATE);
		prefEditor = sharedPrefs.edit();
		interstitialAd = new InterstitialAd(Act_Main.this);
		interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
		interstitialAd.setAdListener(new AdClosedListener(this));
		// The first load comes after the ad unit id is set, which the ads library requires before
		// loadAd.
		loadInterstitialAd();

		headerText = (TextView) findViewById(R.id.textHeader);

		stageImage = (ImageView) findViewById(R.id.imgStage);

		cropButton = (Button) findViewById(R.id.buttonCropImage);

		backgroundButton = (Button) findViewById(R.id.buttonBackground);

		opacityButton = (Button) findViewById(R.id.buttonOpacity);

		saveHeaderButton = (Button) findViewById(R.id.btnSaveHeader);

		deleteHeaderButton = (Button) findViewById(R.id.btnDeleteHeader);

		resetHeaderButton = (Button) findViewById(R.id.btnResetHeader);

		colorButton = (Button) findViewById(R.id.btnBGColor);

		cameraButton = (Button) findViewById(R.id.btnBGCamera);

		albumButton = (Button) findViewById(R.id.btnBGAlbum);

		topLayout = (RelativeLayout) findViewById(R.id.relativeTopView);

		bottomLayout = (LinearLayout) findViewById(R.id.linearBottomBtn);

		bottomLayout.setVisibility(View.INVISIBLE);

		alphaSeekBar = (SeekBar) findViewById(R.id.seekbarAlpha1);
		// The range 0..255 matches the alpha values ImageView accepts, and 125 matches the alpha
		// that addBlurLayer gives every new layer.
		alphaSeekBar.setMax(255);
		alphaSeekBar.setProgress(125);

		blurSeekBar = (SeekBar) findViewById(R.id.seekbarAlpha2);
		// The range is 0..300 with the thumb at blurRadius (150) until addBlurLayer rescales both
		// to fit a layer's size.
		blurSeekBar.setMax(300);
		blurSeekBar.setProgress(blurRadius);

		stage1Layout = (RelativeLayout) findViewById(R.id.relativeStage1);

		stage2Layout = (RelativeLayout) findViewById(R.id.relativeStage2);

		dialogBgLayout = (RelativeLayout) findViewById(R.id.relativeDialogBg);
		seekbarLayout = (RelativeLayout) findViewById(R.id.relativeSeekbarAlpha1);

		bgButton1 = (Button) findViewById(R.id.btnBG1);
		bgButton2 = (Button) findViewById(R.id.btnBG2);

		bgButton3 = (Button) findViewById(R.id.btnBG3);

		bgButton4 = (Button) findViewById(R.id.btnBG4);

		bgButton5 = (Button) findViewById(R.id.btnBG5);

		bgButton6 = (Button) findViewById(R.id.btnBG6);

		bgButton7 = (Button) findViewById(R.id.btnBG7);

		bgButton8 = (Button) findViewById(R.id.btnBG8);

		bgButton9 = (Button) findViewById(R.id.btnBG9);

		bgButton10 = (Button) findViewById(R.id.btnBG10);

		bgButton11 = (Button) findViewById(R.id.btnBG11);

		bgButton12 = (Button) findViewById(R.id.btnBG12);

		bgButton13 = (Button) findViewById(R.id.btnBG13);

		functionLayout = (RelativeLayout) findViewById(R.id.relativeFunction);

		dummyLayout = (RelativeLayout) findViewById(R.id.relativeDummy);

		backgroundHintText = (TextView) findViewById(R.id.textDummy3);

		cropHintText = (TextView) findViewById(R.id.textDummy4);

		dummyText6 = (TextView) findViewById(R.id.textDummy6);

		dummyText5 = (TextView) findViewById(R.id.textDummy5);

		resetText = (TextView) findViewById(R.id.textReset);

		deleteText = (TextView) findViewById(R.id.textDelete);

		doneText = (TextView) findViewById(R.id.textDone);

		dummyText1 = (TextView) findViewById(R.id.textDummy1);

		dummyText2 = (TextView) findViewById(R.id.textDummy2);

		typeface = Typeface.createFromAsset(getAssets(),
				AppConfig.fontFileName);

		headerText.setTypeface(typeface);

		slideAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.drawable.selector_1);

		// The bar was hidden right after lookup and is made visible just before its slide
		// animation starts.
		bottomLayout.setVisibility(View.VISIBLE);

		bottomLayout.startAnimation(slideAnimation);

		preferences = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());

		// The stored step decides which single toolbar button starts enabled. Step 0 enables only
		// background and shows its hint, and step 1 enables only crop and shows its hint. Any
		// other value, including the default 9 for a missing key, leaves every button as the
		// layout defines it.
		if (preferences.getInt("tut", 9) == 0) {
			backgroundHintText.setVisibility(View.VISIBLE);

			backgroundButton.setEnabled(true);

			cropButton.setEnabled(false);
			opacityButton.setEnabled(false);
			resetHeaderButton.setEnabled(false);

			deleteHeaderButton.setEnabled(false);

			saveHeaderButton.setEnabled(false);

		} else {
			if (preferences.getInt("tut", 9) == 1) {
				cropHintText.setVisibility(View.VISIBLE);

				backgroundButton.setEnabled(false);

				cropButton.setEnabled(true);

				opacityButton.setEnabled(false);
				resetHeaderButton.setEnabled(false);

				deleteHeaderButton.setEnabled(false);

				saveHeaderButton.setEnabled(false);

			}
		}

		cropButton.setOnClickListener(new CropClickListener(this));

		backgroundButton.setOnClickListener(new BackgroundClickListener(this));

		opacityButton.setOnClickListener(new OpacityClickListener(this));

		alphaSeekBar
				.setOnSeekBarChangeListener(new AlphaSeekListener(this));

		blurListener = new BlurSeekListener(this);

		blurSeekBar.setOnSeekBarChangeListener(blurListener);

		colorButton.setOnClickListener(new ColorClickListener(this));

		cameraButton.setOnClickListener(new CameraClickListener(this));

		albumButton.setOnClickListener(new AlbumClickListener(this));

		resetHeaderButton.setOnClickListener(new ResetClickListener(this));

		deleteHeaderButton.setOnClickListener(new DeleteClickListener(this));

		saveHeaderButton.setOnClickListener(new SaveClickListener(this));

		bgButton1.setOnClickListener(new BgOption1ClickListener(this));

		bgButton2.setOnClickListener(new BgOption2ClickListener(this));

		bgButton3.setOnClickListener(new BgOption3ClickListener(this));

		bgButton4.setOnClickListener(new BgOption4ClickListener(this));

		bgButton5.setOnClickListener(new BgOption5ClickListener(this));

		bgButton6.setOnClickListener(new BgOption6ClickListener(this));

		bgButton7.setOnClickListener(new BgOption7ClickListener(this));

		bgButton8.setOnClickListener(new BgOption8ClickListener(this));

		bgButton9.setOnClickListener(new BgOption9ClickListener(this));

		bgButton10.setOnClickListener(new BgOption10ClickListener(this));

		bgButton11.setOnClickListener(new BgOption11ClickListener(this));

		bgButton12.setOnClickListener(new BgOption12ClickListener(this));

		bgButton13.setOnClickListener(new BgOption13ClickListener(this));

		// The first background is decoded from a drawable and shown directly. Unlike
		// setStageResource, this skips fitBitmapToScreen and does not resize stage1Layout.
		stageImage.setImageBitmap(BitmapFactory.decodeResource(getResources(),
				R.drawable.blender_big_1));

	}// onCreate

	/**
	 * An OK result goes through two separate passes: the first handles picker codes 9072 and 9073,
	 * and the second dispatches codes 1 to 5. Both passes ignore any result that is not OK.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Foreground pick. A load failure is swallowed and leaves pickedBitmap null, so
			// nothing follows. An image wider than the screen is scaled to screenWidth, keeping
			// its aspect ratio, before the crop screen opens: 2000 by 1500 on a 1080-wide screen
			// becomes 1080 by 1080*1500/2000 = 810. The code multiplies before it divides, which
			// keeps integer precision.
			if (requestCode == 9072) {
				if (data != null) {
					cropPickUri = data.getData();
					pickedBitmap = null;
					try {
						pickedBitmap = MediaStore.Images.Media.getBitmap(
								getContentResolver(), cropPickUri);
					} catch (FileNotFoundException e) {
					} catch (IOException e) {
					}
					if (pickedBitmap != null) {
						if (pickedBitmap.getWidth() > screenWidth) {
							pickedBitmap = scaleBitmap(pickedBitmap,
									screenWidth, screenWidth
											* pickedBitmap.getHeight()
											/ pickedBitmap.getWidth());
						}
						startCropActivity();
					}
				}
			}

			// Background pick. It uses the same load and downscale, then setStageBitmap makes the
			// bitmap the stage background, fitting it to the screen once more.
			if (requestCode == 9073) {
				if (data != null) {
					backgroundPickUri = data.getData();
					pickedBackgroundBitmap = null;
					try {
						pickedBackgroundBitmap = MediaStore.Images.Media.getBitmap(
								getContentResolver(), backgroundPickUri);
					} catch (FileNotFoundException e) {
					} catch (IOException e) {
					}
					if (pickedBackgroundBitmap != null) {
						if (pickedBackgroundBitmap.getWidth() > screenWidth) {
							pickedBackgroundBitmap = scaleBitmap(pickedBackgroundBitmap,
									screenWidth, screenWidth
											* pickedBackgroundBitmap.getHeight()
											/ pickedBackgroundBitmap.getWidth());
						}
						setStageBitmap(pickedBackgroundBitmap);
					}
				}

			}

		}
		// Failures caught in these cases are printed and swallowed. Code 1 sends a gallery image
		// on to cropping, and codes 3 and 4 turn an album image or camera photo into the
		// background.
		if (resultCode == Activity.RESULT_OK) {
			if (resultCode == RESULT_OK) {
				switch (requestCode) {
				case 1:
					try {
						pickState = 1;

						handleGalleryResult(resultCode, data);
					} catch (IOException e) {
						e.printStackTrace();
					}
					break;
				case 2:
					try {

						pickState = 1;

						handleEmptyResult(resultCode, data);

					} catch (Exception e) {
						e.printStackTrace();
					}
					break;

				case 3:
					try {
						pickState = 1;

						handleAlbumResult(resultCode, data);
					} catch (IOException e) {
						e.printStackTrace();
					}
					break;

				case 4:
					try {

						pickState = 1;

						handleCameraResult(resultCode, data);

					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				// CropConfirmListener stores the cropped image in the static
				// Act_Crop1.croppedBitmap before finishing, and the result intent carries no data,
				// so the bitmap is read from that field and added as a new layer.
				case 5:
					try {

						// here we got cropped bitmap

						addBlurLayer(Act_Crop1.croppedBitmap);

						// Completes step 1 of "tut". Opacity is enabled, the other buttons set
						// here are disabled, and the stored step becomes 2, so later launches
						// match neither branch in onCreate.
						if (preferences.getInt("tut", 9) == 1) {

							backgroundButton.setEnabled(false);

							cropButton.setEnabled(false);

							opacityButton.setEnabled(true);

							deleteHeaderButton.setEnabled(false);

							saveHeaderButton.setEnabled(false);

							SharedPreferences.Editor editor = preferences.edit();

							editor.putInt("tut", 2);

							editor.commit();

						}

					} catch (Exception e) {
						e.printStackTrace();
					}
					break;

				}
			}
		}
	}

	/**
	 * Request code 5 sends the crop screen's result to the crop case in onActivityResult.
	 */
	private void startCropActivity() {

		Intent intent = new Intent(Act_Main.this, Act_Crop1.class);
		startActivityForResult(intent, 5);

	}

	Uri cropPickUri, backgroundPickUri;
	/**
	 * Because these fields are static, the last picked images stay referenced after the activity
	 * is gone. scaleBitmap recycles the unscaled original, so only the scaled copy is kept.
	 */
	public static Bitmap pickedBackgroundBitmap;
	public static Bitmap pickedBitmap;

	static Bitmap firstBitmap;
	static Bitmap secondBitmap;

	/**
	 * Each call adds a new layer to stage2Layout. The layer is a wrapper holding an invisible view
	 * of the fitted image with the blurred-edge copy at alpha 125 above it. The blur bar is
	 * rescaled for this image, so it reflects the layer added most recently.
	 */
	@SuppressLint("NewApi")
	public void addBlurLayer(Bitmap theMap) {

		// The image is fitted first so that the blur radius comes from the size at which the layer
		// is shown.
		theMap = fitBitmapToScreen(theMap);

		RelativeLayout layout = new RelativeLayout(getApplicationContext());
		ImageView originalView = new ImageView(getApplicationContext());
		originalView.setImageBitmap(theMap);
		originalView.setVisibility(View.INVISIBLE);
		layout.addView(originalView);

		ImageView blurredView = new ImageView(getApplicationContext());

		// Detached so that the setMax and setProgress calls below, which notify any attached
		// listener, do not reach blurListener. It is attached again once the blurred view exists.
		blurSeekBar.setOnSeekBarChangeListener(null);
		int mapWidth = theMap.getWidth();
		int mapHeight = theMap.getHeight();
		// The max is one third of the shorter side, and the thumb and blurRadius sit at half of
		// that; when the sides are equal, the width is used. For example, 1080 by 810 gives a max
		// of 270 and a radius of 135. Keeping the radius at no more than one sixth of the shorter
		// side keeps blurBitmap's inset rectangle non-empty.
		if (mapHeight < mapWidth) {
			blurSeekBar.setMax(mapHeight / 3);
			blurSeekBar.setProgress((mapHeight / 3) / 2);
			blurRadius = (mapHeight / 3) / 2;
		} else if (mapWidth < mapHeight) {
			blurSeekBar.setMax(mapWidth / 3);
			blurSeekBar.setProgress((mapWidth / 3) / 2);
			blurRadius = (mapWidth / 3) / 2;
		} else {
			blurSeekBar.setMax(mapWidth / 3);
			blurSeekBar.setProgress((mapWidth / 3) / 2);
			blurRadius = (mapWidth / 3) / 2;
		}

		blurredView.setImageBitmap(blurBitmap(theMap, blurRadius));
		// The radius is also kept as the view's content description text, for example "135".
		blurredView.setContentDescription(blurRadius + "");

		// Older API levels use the int form of setAlpha; both forms take 0..255, and 125 matches
		// alphaSeekBar.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
			blurredView.setAlpha(125);
		} else {
			blurredView.setImageAlpha(125);
		}
		layout.addView(blurredView);
		blurSeekBar.setOnSeekBarChangeListener(blurListener);

		// The listener is set on the wrapper rather than on either image view, and the image views
		// do not consume touches, so touches over either one reach this single listener.
		final TouchDragListener touchDragListener = new TouchDragListener();

		layout.setOnTouchListener(touchDragListener);
		// Earlier layers are not removed here, so layers build up in stage2Layout in the order
		// they were added.
		stage2Layout.addView(layout);

	}

	/**
	 * Returns a copy of bmp whose edges fade to transparent. A rectangle inset by radius on every
	 * side is drawn through a blur of the same radius, leaving an alpha mask that is solid in the
	 * middle and softens around the outline. SRC_IN then draws bmp only where that mask has alpha,
	 * scaled by it. For 1080 by 810 with radius 135, the drawn outline runs from (135,135) to
	 * (945,675).
	 */
	Bitmap blurBitmap(Bitmap bmp, int radius) {

		Bitmap resultBitmap = Bitmap.createBitmap(bmp.getWidth(),
				bmp.getHeight(), bmp.getConfig());
		Canvas c = new Canvas(resultBitmap);
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));

		Path path = new Path();
		path.moveTo(radius, radius);

		path.lineTo(c.getWidth() - radius, radius);
		path.lineTo(c.getWidth() - radius, c.getHeight() - radius);
		path.lineTo(radius, c.getHeight() - radius);
		path.lineTo(radius, radius);
		path.close();

		c.drawPath(path, p);

		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		c.drawBitmap(bmp, 0, 0, p);

		return resultBitmap;

	}

	/**
	 * Camera path. cameraUri is resolved to a file, resized into the shared temp file at the
	 * display width, then decoded, fitted and shown as the background. A failed resize returns
	 * before the stage or the panels are touched.
	 */
	private void handleCameraResult(int resultCode, Intent data) {

		// The gallery and album handlers write the same temp path, so each result overwrites the
		// one before it.
		String filePath = Environment.getExternalStorageDirectory() + "/"
				+ AppConfig.tempImageFileName;
		String imgPath = getRealPath(cameraUri);

		try {
			DisplayMetrics outMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

			int width = outMetrics.widthPixels;
			ImageResizer.resize(imgPath, filePath, width);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		stageBitmap = BitmapFactory.decodeFile(filePath);
		stageBitmap = fitBitmapToScreen(stageBitmap);

		stageImage.setImageBitmap(stageBitmap);

		stage1Layout.setBackgroundColor(Color.TRANSPARENT);
		stage1Layout.setLayoutParams(new RelativeLayout.LayoutParams(stageBitmap
				.getWidth(), stageBitmap.getHeight()));

		// Closes both side panels and sets their flags to match.
		seekbarLayout.setVisibility(View.GONE);

		seekBarsHidden = true;
		dialogBgLayout.setVisibility(View.GONE);

		backgroundPanelHidden = true;

		// Moves "tut" from 0 to 1: the background hint gives way to the crop hint, and crop
		// becomes the only enabled button. commit writes the preference to disk before it returns.
		if (preferences.getInt("tut", 9) == 0) {
			dialogBgLayout.setVisibility(View.GONE);

			backgroundPanelHidden = true;
			backgroundHintText.setVisibility(View.GONE);
			cropHintText.setVisibility(View.VISIBLE);
			backgroundButton.setEnabled(false);
			cropButton.setEnabled(true);
			opacityButton.setEnabled(false);
			resetHeaderButton.setEnabled(false);
			deleteHeaderButton.setEnabled(false);
			saveHeaderButton.setEnabled(false);

			SharedPreferences.Editor editor = preferences.edit();

			editor.putInt("tut", 1);

			editor.commit();

		}

	}

	private void handleEmptyResult(int resultCode, Intent data) {
	}

	/**
	 * Shows a bundled drawable as the background, fitted to the screen, and sizes stage1Layout to
	 * the fitted bitmap.
	 */
	void setStageResource(int resId) {
		stageBitmap = BitmapFactory.decodeResource(getResources(), resId);
		stageBitmap = fitBitmapToScreen(stageBitmap);
		stageImage.setImageBitmap(stageBitmap);
		stage1Layout.setLayoutParams(new RelativeLayout.LayoutParams(stageBitmap
				.getWidth(), stageBitmap.getHeight()));
		stage1Layout.setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * Works like setStageResource for a bitmap that is already decoded. The argument is scaled
	 * again by fitBitmapToScreen even if the caller has already downscaled it.
	 */
	private void setStageBitmap(Bitmap aBitmap) {
		stageBitmap = aBitmap;
		stageBitmap = fitBitmapToScreen(stageBitmap);
		stageImage.setImageBitmap(stageBitmap);
		stage1Layout.setLayoutParams(new RelativeLayout.LayoutParams(stageBitmap
				.getWidth(), stageBitmap.getHeight()));
		stage1Layout.setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * Resizes the picked gallery image into the temporary file and opens it
	 * for cropping.
	 */
	private void handleGalleryResult(int resultCode, Intent data) throws IOException {

		pickedUri = data.getData();
		String imgPath = getRealPath(pickedUri);
		String filePath = Environment.getExternalStorageDirectory() + "/"
				+ AppConfig.tempImageFileName;

		try {
			DisplayMetrics outMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

			int width = outMetrics.widthPixels;

			ImageResizer.resize(imgPath, filePath, width);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		// The crop screen receives the resized copy, not the picked file itself, under the extra
		// "uri". Its result comes back as request code 5.
		Intent intent = new Intent(Act_Main.this, Act_Crop1.class);

		intent.putExtra(
				"uri",
				Environment.getExternalStorageDirectory()
						+ "/"
						+ AppConfig.tempImageFileName);

		startActivityForResult(intent, 5);

		return;
	}

	// handle Album result
	private void handleAlbumResult(int resultCode, Intent data) throws IOException {
		// The album URI is kept in cameraUri, the same field that handleCameraResult resolves.
		cameraUri = data.getData();
		String imgPath = getRealPath(cameraUri);
		String filePath = Environment.getExternalStorageDirectory() + "/"
				+ AppConfig.tempImageFileName;

		try {
			DisplayMetrics outMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

			int width = outMetrics.widthPixels;
			ImageResizer.resize(imgPath, filePath, width);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		stageBitmap = BitmapFactory.decodeFile(filePath);
		stageBitmap = fitBitmapToScreen(stageBitmap);

		stageImage.setImageBitmap(stageBitmap);
		stage1Layout.setBackgroundColor(Color.TRANSPARENT);
		stage1Layout.setLayoutParams(new RelativeLayout.LayoutParams(stageBitmap
				.getWidth(), stageBitmap.getHeight()));

		// From here the album path mirrors the camera path: both panels close, and at step 0 of
		// "tut" the crop step begins.
		seekbarLayout.setVisibility(View.GONE);

		seekBarsHidden = true;
		dialogBgLayout.setVisibility(View.GONE);
		backgroundPanelHidden = true;

		if (preferences.getInt("tut", 9) == 0) {
			dialogBgLayout.setVisibility(View.GONE);
			backgroundPanelHidden = true;

			backgroundHintText.setVisibility(View.GONE);
			cropHintText.setVisibility(View.VISIBLE);
			backgroundButton.setEnabled(false);
			cropButton.setEnabled(true);

			opacityButton.setEnabled(false);
			resetHeaderButton.setEnabled(false);
			deleteHeaderButton.setEnabled(false);
			saveHeaderButton.setEnabled(false);

			SharedPreferences.Editor editor = preferences.edit();

			editor.putInt("tut", 1);

			editor.commit();

		}

	}// end Album request code

	/**
	 * Resolves a content URI to a file path, falling back to the URI path when
	 * the query returns no cursor.
	 */
	private String getRealPath(Uri pickedUri) {
		// Used only to name the column to read. The query itself passes a null projection, so
		// every column is returned.
		String[] filePathColumn = { MediaStore.Images.Media.DATA };
		String imgPath;
		Cursor cursor = getContentResolver().query(pickedUri, null, null, null,
				null);
		// When the resolver returns no cursor, the URI's own path is taken as the file path.
		if (cursor == null) {
			imgPath = pickedUri.getPath();
		} else {
			try {
				// Only the first row is read, and the cursor is closed in finally even if reading
				// fails.
				cursor.moveToFirst();
				int columnIndex = cursor
						.getColumnIndex(filePathColumn[0]);
				imgPath = cursor.getString(columnIndex);
			} finally {
				cursor.close();
			}
		}
		return imgPath;
	}

	/**
	 * Scales to fit the display width and the display height minus the top bar, keeping the aspect
	 * ratio in every branch; small images are enlarged too. An image wider than the screen that
	 * still fits in height goes to full width; otherwise one taller than the space goes to full
	 * height. Otherwise width over 0.75 of height means full width, height over 1.5 times width
	 * means full height, and anything else goes to full width. In a 1080 by 1800 space, 2000x1500
	 * becomes 1080x810, 600x2400 becomes 450x1800, and 300x600 becomes 900x1800.
	 */
	Bitmap fitBitmapToScreen(Bitmap aBitmap)
	{
		DisplayMetrics displayMetrics = new DisplayMetrics();
		Act_Main.this.getWindowManager().getDefaultDisplay().getMetrics(
				displayMetrics);
		// Measured on every call rather than read from the screenWidth field, which this local
		// hides.
		float screenWidth = displayMetrics.widthPixels;
		// The top bar's current height is subtracted. Before the first layout pass a view reports
		// a height of 0, so early calls use the full display height.
		float screenHeight = (float) displayMetrics.heightPixels - topLayout.getHeight();
		float width = aBitmap.getWidth();
		float height = aBitmap.getHeight();
		float widthRatio = width / height;
		float heightRatio = height / width;
		float computedWidth;
		float computedHeight;
		if (width > screenWidth && screenWidth * heightRatio <= screenHeight) {
			computedWidth = screenWidth;
			computedHeight = screenWidth * heightRatio;
		} else if (height > screenHeight) {
			computedHeight = screenHeight;
			computedWidth = screenHeight * widthRatio;
		} else if (widthRatio > 0.75) {
			computedWidth = screenWidth;
			computedHeight = screenWidth * heightRatio;
		} else if (heightRatio > 1.5) {
			computedHeight = screenHeight;
			computedWidth = screenHeight * widthRatio;
		} else {
			computedWidth = screenWidth;
			computedHeight = screenWidth * heightRatio;
		}
		// Filtering is off, so the scale uses nearest-neighbour sampling.
		aBitmap = Bitmap.createScaledBitmap(aBitmap, (int) computedWidth,
				(int) computedHeight, false);
		return aBitmap;
	}

	/**
	 * The save runs in SaveStageTask, not on the calling thread.
	 */
	final void saveBitmapInBackground(Bitmap bitmap) {
		new SaveStageTask(this, this, bitmap).execute();
	}

	/**
	 * Removes MediaStore image rows whose DATA column equals the file's path. Any exception is
	 * printed and swallowed.
	 */
	private void deleteMediaFile(File file) {
		try {
			getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					MediaStore.MediaColumns.DATA + "='"
							+ file.getPath() + "'", null);
		} catch (Exception io) {
			io.printStackTrace();
		}
	}

	/**
	 * Writes bitmap as a PNG named AppConfig.savedFileName under DCIM/<app name>/saved/. PNG ignores the
	 * quality value of 100.
	 */
	public boolean saveBitmapToFile(String outFileName, int quality, Bitmap bitmap) {
		FileOutputStream fileOutputStream = null;
		String path = Environment.getExternalStorageDirectory().toString()
				+ "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name)+ "/" + "saved" + "/";
		// The result turns false only when a FileNotFoundException or IOException is caught.
		boolean status = true;
		try {
			File file = new File(path);
			if (!file.exists())
				file.mkdirs();
			// The whole PNG is encoded in memory first and then written in a single call.
			ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
			// The scan broadcast is sent only after the write and close succeed, so the media
			// index sees the finished file.
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			file = new File(path, AppConfig.savedFileName + ".png");
			Uri contentUri = Uri.fromFile(file);
			intent.setData(contentUri);
			// A file with the same name is overwritten: createNewFile just returns false, and the
			// stream truncates the file.
			file.createNewFile();
			fileOutputStream = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytearrayoutputstream);
			fileOutputStream.write(bytearrayoutputstream.toByteArray());
			fileOutputStream.close();
			Act_Main.this.sendBroadcast(intent);
		} catch (FileNotFoundException e) {
			status = false;
			e.printStackTrace();
		} catch (IOException e) {
			status = false;
			e.printStackTrace();
		} finally {
			// This runs after the normal close as well; closing a FileOutputStream a second time
			// has no effect.
			if (fileOutputStream != null)
				try {
					fileOutputStream.close();
				} catch (IOException e) {
				}
		}
		return status;
	}

	/**
	 * Scales to exactly newWidth by newHeight through a matrix, so the caller chooses the aspect
	 * ratio. For example, 2000x1500 to 1080x810 scales by 0.54 on both axes. The source is
	 * recycled, so callers must replace every reference to it with the result.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmapToScale, int newWidth,
			int newHeight) {
		int oldWidth = bitmapToScale.getWidth();
		int oldHeight = bitmapToScale.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale(newWidth / (float) oldWidth, newHeight
				/ (float) oldHeight);
		Bitmap bitmapScaled = Bitmap.createBitmap(bitmapToScale, 0, 0, oldWidth,
				oldHeight, matrix, false);
		bitmapToScale.recycle();
		return bitmapScaled;
	}

	/**
	 * Requires an Activity context; any other Context fails the cast with a ClassCastException.
	 */
	private static void computeScreenWidth(Context context) {

		final DisplayMetrics displayMetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		screenWidthCache = displayMetrics.widthPixels;
	}
}
