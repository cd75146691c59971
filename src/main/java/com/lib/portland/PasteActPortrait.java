/*
 * Portrait editing screen: a PasteView filling photoSorterLayout starts with one built-in sticker,
 * and five bottom buttons open a saved-images browser, a background scroller, a text editor
 * dialog, a sticker picker and saving. The PickerListener callbacks write into views that the
 * dialogs create, so showTextDialog must have run before the text colour, font or background
 * colour callbacks, and showStickerDialog before onStickerSelected. A gallery result is decoded,
 * shrunk to the screen width and shown in a crop dialog whose buttons hand control to other
 * listener classes. Saving renders the save layout to a bitmap, and saveImage writes it as PNG and
 * asks the media scanner to index it.
 */
package com.lib.portland;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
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
import android.view.ViewGroup.LayoutParams;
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

public class PasteActPortrait extends Activity implements PickerListener 
{
	// helpers
	PasteView pasteView;
	
	// layouts
	private RelativeLayout pasteBtnLayout, bgBtnLayout, textBtnLayout, stickerBtnLayout, savedBtnLayout;
		
	private RelativeLayout photoSorterLayout;
	
	RelativeLayout saveLayout;
	
	// background image
	ImageView bgImageView; 
	
	/**
	 * Current text background colour: 0 after the transparent sentinel, otherwise the colour last
	 * picked from the grid.
	 */
	int bgColor;
	
	ProgressDialogHelper saveHelper;
	
		
	
		/*
		 ******* BACKGROUND SETTINGS *******
		 *//////////////START/////////////////   	
	
		private ImageButton mirrorAlbumButton;
		
		private ImageButton mirrorBg1Button;
		
		private ImageButton mirrorBg2Button;
		
		 private ImageButton mirrorBg3Button;
		 
		 private ImageButton mirrorBg4Button;
		 
		 private ImageButton mirrorBg5Button;
		 
		 private ImageButton mirrorBg6Button;
		 
		 private ImageButton mirrorBg7Button;
		 
		 private ImageButton mirrorBg8Button;
		 
		 private ImageButton mirrorBg9Button;
		 
		 private ImageButton mirrorBg10Button;
		 
		 HorizontalScrollView mirrorBgScroll; 
		 
		 /**
		  * Process-wide cache for getScreenWidth; 0 means not yet measured.
		  */
		 private static int screenWidth=0;
		  
		 
		 /**
		  * Returns -1 for a null context; otherwise the first measured width is cached and
		  * returned by every later call, on any instance. The context must be an Activity because
		  * cacheScreenWidth casts it.
		  */
		 public static int getScreenWidth(Context c) 
		 {
	        	if(c==null) return -1;
				if(screenWidth==0) { cacheScreenWidth(c); } 
				return screenWidth;
		 } 
     /*
     ******* BACKGROUND SETTINGS *******
     *//////////////END/////////////////	 
     
		 Bitmap selectedBitmap;
		 Uri selectedImageUri;
			
			private int maxImageWidth;
		 
		 /**
		  * The scroller starts GONE in onCreate, so the first call shows it.
		  */
		 protected void toggleMirrorPanel() 
		 {
		    	if(mirrorBgScroll.getVisibility()==View.VISIBLE)
		    	{
		    		mirrorBgScroll.setVisibility(View.GONE);
		    	}
		    	else 
		    	{
		    		mirrorBgScroll.setVisibility(View.VISIBLE);
		    	}
		    	
		    	
		    	// The eleven buttons (album plus ten backgrounds) are looked up and given new
		    	// listener objects on every call, replacing the earlier ones; they get no
		    	// listeners until this method first runs.
		    	mirrorAlbumButton = (ImageButton) findViewById(R.id.ibMirrorAlbum);
				
				mirrorBg1Button = (ImageButton) findViewById(R.id.ibMirrorBg1);
				
				mirrorBg2Button = (ImageButton) findViewById(R.id.ibMirrorBg2);
				
				mirrorBg3Button = (ImageButton) findViewById(R.id.ibMirrorBg3);
				
				mirrorBg4Button = (ImageButton) findViewById(R.id.ibMirrorBg4);
				
	            mirrorBg5Button = (ImageButton) findViewById(R.id.ibMirrorBg5);
				
				mirrorBg6Button = (ImageButton) findViewById(R.id.ibMirrorBg6);
				
				mirrorBg7Button = (ImageButton) findViewById(R.id.ibMirrorBg7);
				
				mirrorBg8Button = (ImageButton) findViewById(R.id.ibMirrorBg8);
				 
				mirrorBg9Button = (ImageButton) findViewById(R.id.ibMirrorBg9);
				 
				mirrorBg10Button = (ImageButton) findViewById(R.id.ibMirrorBg10);
		    	
				mirrorAlbumButton.setOnClickListener(new PortraitMirrorAlbumClick(this));
				
		    	mirrorBg1Button.setOnClickListener(new PortraitBackground1Click( this));
		    	
		    	
		    	mirrorBg2Button.setOnClickListener(new PortraitBackground2Click(this));
		    	
		    	
		    	mirrorBg3Button.setOnClickListener(new PortraitBackground3Click( this));
		    	
		    	mirrorBg4Button.setOnClickListener(new PortraitBackground4Click( this));
		    	
		    	mirrorBg5Button.setOnClickListener(new PortraitBackground5Click(this));
		    	
		    	mirrorBg6Button.setOnClickListener(new PortraitBackground6Click( this));
		    	
		    	mirrorBg7Button.setOnClickListener(new PortraitBackground7Click( this));
		    	
		    	mirrorBg8Button.setOnClickListener(new PortraitBackground8Click( this));
		    	
		    	mirrorBg9Button.setOnClickListener(new PortraitBackground9Click(this));
		    	
		    	mirrorBg10Button.setOnClickListener(new PortraitBackground10Click( this));
		    	
		 }
		 
	   
     
		 
     /*
      ******* MY CREATIONS *******
      *//////////////START/////////////////     
     
     	ArrayList<CreationItem> creationItems; 

 		private CreationAdapter creationsAdapter;

 		private SimpleDateFormat dateFormat; 

 		Dialog creationsDialog;	 
 		
 		private GridView creationsGrid;
 		
 		private TextView creationsTitle;
 		
 		@SuppressLint("SimpleDateFormat")
 		protected void showCreationsDialog()
 		{
 			// A new dialog and item list are built on each call, so the list reflects the folder
 			// contents at that moment.
 			creationsDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

 			creationsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

 			creationsDialog.setContentView(R.layout.activity_view_creation_3);

 			creationItems = new ArrayList<CreationItem>();

 			dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");

 			creationsTitle = (TextView) creationsDialog.findViewById(R.id.txtNames123);

 			creationsTitle.setText("Croped Images");

 			// Scans DCIM/<app name>/ on external storage; if it does not exist the list stays
 			// empty.
 			File dir = new File(Environment.getExternalStorageDirectory().toString() + "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name) + "/");

 			if (dir.exists())
 			{
 				File[] files = dir.listFiles(new PortraitPngFileFilter(this));
				// listFiles returns null on an I/O error; an empty array keeps the sort and loop
				// working.
				if (files == null)
					files = new File[0];

 				// Order comes from CreationFileComparator; items are added in that order.
 				Arrays.sort(files, new CreationFileComparator(this));

 				for (int i = 0; i < files.length; i++)
 				{
 					// Each item pairs the file's modification time, formatted as month, day and
 					// 12-hour time with an AM/PM marker, with its absolute path.
 					creationItems.add(new CreationItem(dateFormat.format(new Date(files[i].lastModified())), files[i].getAbsolutePath()));
 				}
 			}

 			creationsGrid = (GridView) creationsDialog.findViewById(R.id.gv_viewcreation);

 			TextView noCreationsText = (TextView) creationsDialog.findViewById(R.id.text_viewcreation);

 			// The adapter is created only when there is at least one item, which is why onDestroy
 			// checks it for null.
 			if (creationItems.size() > 0)
 			{
 				noCreationsText.setVisibility(View.GONE);

 				creationsAdapter = new CreationAdapter(this, R.layout.row_grid, creationItems);

 				creationsGrid.setAdapter(creationsAdapter);

 				creationsGrid.setOnItemClickListener(new PortraitImagePickListener(this));

 				creationsAdapter.setItems(creationItems);
 			}
 			else
 			{
 				creationsGrid.setVisibility(View.GONE);

 				noCreationsText.setVisibility(View.VISIBLE);
 			}

 			creationsDialog.show();
 		}
     
     /*
      ******* MY CREATIONS *******
      *//////////////END/////////////////  
     
     	
     
     /*
      ******* STICKER SECTION *******
      *//////////////START/////////////////  
  	
      	private Dialog stickerDialog;
      	
  		private GridView stickerGrid;

  		private StickerAdapter stickerAdapter;

  		protected void showStickerDialog() 
  		{
  			// custom dialog
  			stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

  			stickerDialog.setContentView(R.layout.paste_dialog_sticker_port);

  			stickerDialog.setCancelable(true);

  			stickerDialog.setCanceledOnTouchOutside(true);

  			stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridViewSticker);

  			// The activity is passed as the PickerListener, so a tap in the grid comes back to
  			// onStickerSelected.
  			stickerAdapter = new StickerAdapter(this, R.layout.row_sticker_item, StickerIds.stickers,this);

  			stickerGrid.setAdapter(stickerAdapter);

  			stickerDialog.show();
  		}

  		@Override
  		public void onStickerSelected(int stickerId) 
  		{
  			// Decodes the full resource at its own size and wraps it with this activity's
  			// resources so density is applied.
  			BitmapDrawable stickerDrawable = new BitmapDrawable(  getResources(), BitmapFactory.decodeResource(getResources(), stickerId));
  			
  			pasteView.addSticker(getApplicationContext(), stickerDrawable);
  			
  			// Closes the picker after a sticker is added; stickerDialog must already exist, so
  			// this callback relies on showStickerDialog having run.
  			if(stickerDialog.isShowing())  stickerDialog.dismiss();
  		}	 
      	
      	
      
      /*
       ******* STICKER SECTION *******
       *//////////////END/////////////////  
 	  
  		
  	/*
  	 ******* TEXT BACKGROUND SETTINGS *******
  	 *//////////////START/////////////////   	  		
  		
  	   // "#f2f1f0" opens the colour chooser, "#123123" means transparent
  	   @Override
  	   public void onBackgroundColorSelected(int color)
       {
      	 // Both sentinels are compared as parsed ARGB ints, so only an exact match with the colour
      	 // passed in triggers the special branches.
      	 String hexString =  "#f2f1f0";
      	 int compareColor = Color.parseColor(hexString);

      	 if (compareColor == color) 
      	 {
			    // pick from color choser
				new AmbilWarnaDialog(this, Color.RED,true, new PortraitBackgroundColorListener(this)).show();
		 } 
      	 else if(Color.parseColor("#123123") == color)
      	 {
      		   // The transparent sentinel clears the stored colour to 0 rather than keeping its
      		   // own value.
      		   bgColor = 0;
      	   	   textEditor.setBackgroundColor( Color.TRANSPARENT);
      	 }
      	 else 
      	 { 
	      	    bgColor = color;
	      	    textEditor.setBackgroundColor(color);   
      	 } 
  		
      	 // In all three branches the opacity slider goes back to 255, fully opaque, so a new
      	 // background starts without leftover transparency.
      	 alphaSeekBar.setProgress(255);
       }
  	/*
  	 ******* TEXT BACKGROUND SETTINGS *******
  	 *//////////////END/////////////////

      /*
       ******* TEXT SECTION *******
       *//////////////START/////////////////
      
       ImageView keyboardIcon, fontIcon, colorIcon, colorBgIcon, alignIcon, doneIcon;

  		MyEditText textEditor;

  		LinearLayout textOptionsLayout;

  		GridView colorGrid, bgColorGrid, fontGrid;

  		BgColorAdapter bgColorAdapter;

  		TextColorAdapter textColorAdapter;

  		Dialog textDialog;

  		FontAdapter fontAdapter;

  		String[] fontPaths = { "fonts/font_type_face1.ttf",
  				"fonts/font_type_face2.ttf", "fonts/font_type_face3.TTF",
  				"fonts/font_type_face4.ttf", "fonts/font_type_face5.ttf",
  				"fonts/font_type_face6.ttf", "fonts/font_type_face7.ttf",
  				"fonts/font_type_face8.ttf", "fonts/font_type_face9.TTF",
  				"fonts/font_type_face10.ttf", "fonts/font_type_face11.ttf",
  				"fonts/font_type_face12.ttf", "fonts/font_type_face13.ttf",
  				"fonts/font_type_face14.TTF", "fonts/font_type_face15.ttf"

  		};

  		/**
  		 * Starts at 1; PortraitTextAlignCycleClick receives the activity and can read and change
  		 * it.
  		 */
  		int alignMode = 1;

  		private SeekBar alphaSeekBar;


  		
  		/**
  		 * Every call replaces textEditor, alphaSeekBar and the grids with views from a new dialog;
  		 * callbacks that use these fields act on the most recent dialog.
  		 */
  		protected void showTextDialog()
  		{
  			// custom dialog
  			textDialog = new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);

  			ColorDrawable dialogColor = new ColorDrawable(Color.TRANSPARENT);
  			
  			textDialog.getWindow().setBackgroundDrawable(dialogColor);

  			textDialog.setContentView(R.layout.paste_dialog_text_port);

  			RelativeLayout lowerPanel = (RelativeLayout) textDialog.findViewById(R.id.textdialog_relative2);

  	        // The lower panel takes half of AppConfig.screenHeight, e.g. 1920 gives 960 pixels;
  	        // AppConfig must have been filled before this runs.
  	        lowerPanel.getLayoutParams().height = AppConfig.screenHeight / 2;
  			
  			keyboardIcon = (ImageView) textDialog.findViewById(R.id.textdialog_keyboard);

  			fontIcon = (ImageView) textDialog.findViewById(R.id.textdialog_font);

  			colorIcon = (ImageView) textDialog.findViewById(R.id.textdialog_color);

  			colorBgIcon = (ImageView) textDialog.findViewById(R.id.textdialog_colorbg);

  			alignIcon = (ImageView) textDialog.findViewById(R.id.textdialog_alighn);

  			doneIcon = (ImageView) textDialog.findViewById(R.id.textdialog_done);

  			textEditor = (MyEditText) textDialog.findViewById(R.id.textdialog_edittext);

  			textEditor.setOnFocusChangeListener(new PortraitFocusChangeListener(this));

  			// Focus is requested before the keyboard is toggled so the forced soft keyboard
  			// targets the text field.
  			textEditor.requestFocus();

  			fontGrid = (GridView) textDialog.findViewById(R.id.textdialog_gv1);

  			colorGrid = (GridView) textDialog.findViewById(R.id.textdialog_gv2);

  			bgColorGrid = (GridView) textDialog.findViewById(R.id.textdialog_gv3);

  			textOptionsLayout = (LinearLayout)textDialog.findViewById(R.id.textdialog_linear2);

  			alphaSeekBar = (SeekBar) textDialog.findViewById(R.id.textdialog_seekbar1);

  			textEditor.setGravity(Gravity.CENTER);

  			alphaSeekBar.setOnSeekBarChangeListener(new PortraitOpacitySeekListener(this));

  			doneIcon.setOnClickListener(new PortraitTextDoneClick(this));

  			
  			 colorBgIcon.setOnClickListener(new PortraitBgColorTabClick(this));
  			 
  			alignIcon.setOnClickListener(new PortraitTextAlignCycleClick(this)); 

  			colorIcon.setOnClickListener(new PortraitColorTabClick(this)); 

  			fontIcon.setOnClickListener(new PortraitFontTabClick(this));

  			keyboardIcon.setOnClickListener(new PortraitKeyboardToggleClick( this));

  			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

  			// SHOW_FORCED keeps the keyboard up until it is hidden explicitly, for example through
  			// hideKeyboard.
  			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
  					InputMethodManager.HIDE_IMPLICIT_ONLY);

  			textDialog.show();			
  		}
      
  		@Override
  		public void onFontSelected(Object font) 
  		{
  			// The selected object's string is used as the asset path, e.g.
  			// "fonts/font_type_face3.TTF"; entries are passed as-is, so their mixed .ttf and .TTF
  			// endings must match the asset names exactly or createFromAsset throws.
  			Typeface typeFace = Typeface.createFromAsset(getAssets(),font.toString());

  			textEditor.setTypeface(typeFace);       
  		}	
  		
  		
  		@Override
  		public void onTextColorSelected(int finalColor)
  		{	    
  			// Unlike the background callback, here the "#123123" sentinel opens the colour chooser
  			// instead of meaning transparent; PortraitTextColorListener applies the chosen colour.
  			if(Color.parseColor("#123123") == finalColor) 
  			{
  			   //pick from default color chooser 
  			  new AmbilWarnaDialog(this, Color.RED,true, new PortraitTextColorListener(this)).show();
  		    } 
  			else 
  		    { 
  				textEditor.setTextColor(finalColor);  
  		    } 			
  		}
      
      /*
       ******* TEXT SECTION *******
       *//////////////END/////////////////
  	   
  		
  	    public boolean saveImage(String extStorageDirectory,int quality,Bitmap bitmap) 
  		{  
  	    	// Kept outside the try so the finally block can close the stream whatever step failed.
  	    	FileOutputStream fos = null;
			boolean result = true; 
			  
			// The target path is rebuilt here: DCIM/<app name>/saved/<AppConfig.savedFileName>.png.
			extStorageDirectory = Environment.getExternalStorageDirectory().toString() + "/DCIM/"+ getApplicationContext().getResources().getString(R.string.app_name)+ "/"+"saved"+ "/";
			try 
			{
				File dir = new File(extStorageDirectory);
				if (!dir.exists()) 
				{
					dir.mkdirs();   
				}
			
				// The bitmap is compressed into memory first and then written in one call to the
				// file.
				ByteArrayOutputStream bos = new ByteArrayOutputStream(); 
				
				Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE); 
				
				// The name is fixed by AppConfig.savedFileName; createNewFile leaves an existing
				// file alone, and the output stream then truncates it, so saving under the same
				// name replaces the earlier image.
				File f = new File(extStorageDirectory, AppConfig.savedFileName+".png");
				
				Uri contentUri = Uri.fromFile(f); 
				mediaScanIntent.setData(contentUri); 
				
				f.createNewFile();   
			 
		        fos = new FileOutputStream(f);
		        
		     	// PNG is lossless; the 100 is passed but has no effect on PNG output.
		     	bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
				   
				byte[] bitmapdata = bos.toByteArray(); 
		          
				fos.write(bitmapdata);
				    
			    fos.close();
				// The media scan broadcast is sent only after the bytes are written and the stream
				// closed, so the scanner sees the finished file.
				sendBroadcast(mediaScanIntent); 
			} 
			catch (FileNotFoundException e) 
			{
				// Only file and I/O errors turn into a false result; other exceptions, such as a
				// null bitmap, propagate to the caller.
				result = false;
				e.printStackTrace();
			}
			catch (IOException e) 
			{
				result = false;
				e.printStackTrace();
			}
			finally
			{
				if (fos != null)
					try { fos.close(); } catch (IOException e) {}
			}
			return result; 
	    }
  	  
  				
  		private SharedPreferences prefs;
  		SharedPreferences.Editor prefsEditor;
  		
  		private InterstitialAd interstitialAd;
  		
  		
  		
  		final void showAd() 
  		{
   			// Shows the ad when one is ready; otherwise starts loading, so a later call can show
   			// it.
   			if (interstitialAd != null && interstitialAd.isLoaded()) 
  		     {
   				interstitialAd.show();
  		     }
   			else 
  		     {
  		    	loadAd();
   			}
  		}

  		private void loadAd() 
  		{
   			// interstitialAd is dereferenced without a null check, so this must run after onCreate
   			// has created it.
   			if (!interstitialAd.isLoaded()) 
  		    {
   				// Every request is tagged for child-directed treatment.
   				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true)
  		                                .build();
   				interstitialAd.loadAd(adRequest);
  		    }
  		}

  		public static boolean adShownOnce = false; 
  		
  		private int cropSizeMode = 1;
  		
  		
  		// crop features
  		TouchImageViews1 cropImageView;
		
		Dialog cropDialog;
		
		RelativeLayout cropLayout;
		
		private Button cropConfirmButton,cropCancelButton;
		
		public void showCropDialog()
		{
			cropDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			
			ColorDrawable dialogColor = new ColorDrawable(Color.TRANSPARENT);
			
			cropDialog.getWindow().setBackgroundDrawable(dialogColor);
			
			// Not cancelable by back or outside taps, so the dialog closes only through its two
			// buttons.
			cropDialog.setCancelable(false);
			
			cropDialog.setContentView(R.layout.crop_2);  
			
			cropLayout = (RelativeLayout) cropDialog.findViewById(R.id.relativeCrop);
	        
			cropImageView = (TouchImageViews1) cropDialog.findViewById(R.id.cropTouchView);
			
			// Shows selectedBitmap, which onActivityResult has already shrunk to at most the
			// screen width.
			cropImageView.setImageBitmap(selectedBitmap);
			
			// In mode 2 the frame uses half of each screen dimension with the axes swapped, e.g. a
			// 1080 by 1920 screen gives 960 wide by 540 high.
			if(cropSizeMode == 2)
			{
				cropLayout.getLayoutParams().width = AppConfig.screenHeight / 2;
				cropLayout.getLayoutParams().height = AppConfig.screenWidth / 2;
			}
				
			cropConfirmButton = (Button) cropDialog.findViewById(R.id.btnCrop1);
			
			cropCancelButton = (Button) cropDialog.findViewById(R.id.btnCrop2);
			
			cropConfirmButton.setOnClickListener(new PortraitBackgroundApplyListener(this));
			
			cropCancelButton.setOnClickListener(new PortraitRotateListener(this));
					
			cropDialog.show();
		}
		

		void saveBitmapInBackground(Bitmap bitmap)
		{
			// The activity is passed twice, once as context and once as owner; the write happens
			// in PortraitSavePhotoTask, off the UI thread.
			new PortraitSavePhotoTask(this,this,bitmap).execute();
		}
  		
  		@Override
  		protected void onActivityResult(int requestCode, int resultCode, Intent data) 
  		{
  			super.onActivityResult(requestCode, resultCode, data);

  			// Only a successful result for request code 9072 is handled; any other result is
  			// ignored apart from the super call.
  			if (resultCode == RESULT_OK && requestCode == 9072) 
  			{ 
  			
  				if (null != data) 
  			    {
  					selectedImageUri = data.getData();
  					selectedBitmap = null;
  					try 
  			        {
  						// Decoding errors are swallowed, leaving selectedBitmap null, so a failed
  						// read simply skips the crop dialog.
  						selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
  					} 
  			        catch (FileNotFoundException e) 
  			        {} 
  			        catch (IOException e) 
  			        {}  
   			        
  			        if(selectedBitmap!=null)
  			        {
  			        	// Only images wider than the screen are scaled; narrower ones go to the
  			        	// crop dialog unchanged.
  			        	if(selectedBitmap.getWidth() > maxImageWidth)
		 		    	{
		 		    		int maxWidth = maxImageWidth;
		 		    		// Height keeps the aspect ratio with integer division, e.g. 3000 by
		 		    		// 2000 with a 1080 limit gives 1080 * 2000 / 3000 = 720.
		 		    		int maxHeight = maxWidth * selectedBitmap.getHeight() / selectedBitmap.getWidth();
		 				
		 		    		selectedBitmap = scaleBitmap(selectedBitmap , maxWidth, maxHeight);  
		 		    	}
  			        	showCropDialog(); 
   			        }
		   
  			    } 
			}	   	
  		}  		 		
  		
  		
  		GestureDetector gestureDetector;
  		
  		@SuppressLint("ClickableViewAccessibility")
  		@Override
  		protected void onCreate(Bundle savedInstanceState) 
  		{
  			super.onCreate(savedInstanceState);
  			
  			// The window feature must be requested before setContentView, which throws otherwise.
  			requestWindowFeature(Window.FEATURE_NO_TITLE); 
  			
  			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
  			        WindowManager.LayoutParams.FLAG_FULLSCREEN);

  			setContentView(R.layout.paste_screen_port); 
  			
  			
  			// Measured after the window is set up; this activity is the context, so the -1 null
  			// case does not arise here.
  			maxImageWidth = getScreenWidth(this);

  			// Shared pref
  			prefs = getSharedPreferences("myshare", MODE_PRIVATE);
  			prefsEditor = prefs.edit();

  			// add ads 
  			interstitialAd  = new InterstitialAd(this);
  			
  			interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
  			
  			loadAd();

  			// main 
  			saveLayout = (RelativeLayout) findViewById(R.id.relativeSave123);

  			photoSorterLayout = (RelativeLayout) findViewById(R.id.photoSorterView);

  			bgImageView = (ImageView) findViewById(R.id.imgPasteBg);

  			
  			// The PasteView is built in code and replaces whatever the layout put inside
  			// photoSorterLayout.
  			pasteView = new PasteView(this, null);
  		
  			photoSorterLayout.removeAllViews();
  			photoSorterLayout.addView(pasteView);
  			
  			pasteView.setOnTouchListener(new PortraitTouchListener(this));
  			
  			// Touch events from pasteView go to PortraitTouchListener, which receives this
  			// activity and can reach gestureDetector.
  			gestureDetector = new GestureDetector(new PortraitGestureListener(this));
  			
  			
  			// The screen opens with one built-in sticker already placed, so the image count starts
  			// above zero.
  			BitmapDrawable mDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.start_girl));

  			pasteView.addSticker(getApplicationContext(), mDrawable);

  			
  			pasteBtnLayout = (RelativeLayout) findViewById(R.id.relativePasteBtn);
  			
  			bgBtnLayout = (RelativeLayout) findViewById(R.id.relativeBgBtn);

  			textBtnLayout = (RelativeLayout) findViewById(R.id.relativeTextBtn);

  			stickerBtnLayout = (RelativeLayout) findViewById(R.id.relativeStickerBtn);

  			savedBtnLayout = (RelativeLayout) findViewById(R.id.relativeSavedBtn);
  			
         
            	    mirrorBgScroll = (HorizontalScrollView) findViewById(R.id.hscMirrorBg);   
   				
          	 	// Hidden at start so the first press of the background button shows it and wires
          	 	// its buttons.
          	 	mirrorBgScroll.setVisibility(View.GONE);         
             
  			
  			pasteBtnLayout.setOnClickListener(new PortraitHideAndShowCreationsClick(this));

  			bgBtnLayout.setOnClickListener(new PortraitToggleMirrorClick(this));

  			textBtnLayout.setOnClickListener(new PortraitHideAndShowTextClick(this));

  			stickerBtnLayout.setOnClickListener(new PortraitHideAndShowStickerClick(this));  

  			savedBtnLayout.setOnClickListener(new PortraitSaveClick(this));

  		}
  		
  		
  		/**
  		 * Renders relativeSave123 at its current size; it must already be laid out, since
  		 * createBitmap rejects a zero width or height.
  		 */
  		final Bitmap captureSaveLayout() 
  		{
  			RelativeLayout save = (RelativeLayout) findViewById(R.id.relativeSave123);

  			// ARGB_8888 takes four bytes per pixel, e.g. 1080 by 1080 is about 4.7 MB.
  			Bitmap b = Bitmap.createBitmap(save.getWidth(), save.getHeight(),
  					Bitmap.Config.ARGB_8888);
  			Canvas c = new Canvas(b);
  			save.draw(c);
  			return b;
  		}
     
  		private static void cacheScreenWidth(Context context) 
  		{
             // Reads the default display's width in pixels through the Activity's window manager.
             DisplayMetrics metrics = new DisplayMetrics(); 
             ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
             screenWidth=metrics.widthPixels;     
		}
  		
  		/**
  		 * Scales by separate x and y factors, e.g. 3000 to 1080 wide is 0.36; because bitmapOrg is
  		 * recycled, callers must use only the returned bitmap.
  		 */
  		public static Bitmap scaleBitmap(Bitmap bitmapOrg, int newWidth, int newHeight) 
  		{

  			int width = bitmapOrg.getWidth();
  			int height = bitmapOrg.getHeight();
  			float scaleWidth = ((float) newWidth) / width;
  			float scaleHeight = ((float) newHeight) / height;

  			
  			Matrix matrix = new Matrix();
  			matrix.postScale(scaleWidth, scaleHeight);

  			// The false flag turns off filtering, so pixels are sampled without smoothing.
  			Bitmap scaledBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height,
  					matrix, false);

  			bitmapOrg.recycle();

  			return scaledBitmap;
  		}
  		
  		public static Bitmap captureView(View view) 
  		{ 
  			Bitmap bitmap;
  			// A view that has not been measured is measured, laid out at the origin at its
  			// measured size and then drawn; otherwise it is drawn at its current size and bounds.
  			if (view.getMeasuredHeight() <= 0) 
  			{
  				view.measure(LayoutParams.WRAP_CONTENT,
  						LayoutParams.WRAP_CONTENT);
  				bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
  						view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
  				Canvas c = new Canvas(bitmap);
  				view.layout(0, 0, view.getMeasuredWidth(),
  						view.getMeasuredHeight());
  				view.draw(c);
  			} 
  			else 
  			{
  				bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
  						Bitmap.Config.ARGB_8888);
  				Canvas c = new Canvas(bitmap);
  				view.layout(view.getLeft(), view.getTop(), view.getRight(),
  						view.getBottom());
  				view.draw(c);
  			}
  			return bitmap;
  		} 
  		
  		public static void hideKeyboard(Context ctx, View editText) 
  		{
  			InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Service.INPUT_METHOD_SERVICE);

  			// Flags 0 hides the keyboard whether it was shown implicitly or forced, using the
  			// token of the window holding editText.
  			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
  		}
  		

  		/**
  		 * Same steps as captureView: unmeasured views are measured and laid out at the origin
  		 * first, laid-out views are drawn at their current size.
  		 */
  		public static Bitmap captureViewLayout(View view)
  		{
  			Bitmap bitmap;
  			if (view.getMeasuredHeight() <= 0) 
  			{
  				view.measure(LayoutParams.WRAP_CONTENT,
  						LayoutParams.WRAP_CONTENT);
  				bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
  						view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
  				Canvas c = new Canvas(bitmap);
  				view.layout(0, 0, view.getMeasuredWidth(),
  						view.getMeasuredHeight());
  				view.draw(c);
  			} 
  			else 
  			{
  				bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
  						Bitmap.Config.ARGB_8888);
  				Canvas c = new Canvas(bitmap);
  				view.layout(view.getLeft(), view.getTop(), view.getRight(),
  						view.getBottom());
  				view.draw(c);
  			}
  			return bitmap;
  		}
  		
  		
  		@Override
  		protected void onDestroy() 
  		{
  			// The adapter exists only if the creations dialog was opened with at least one item.
  			if(creationsAdapter != null)
  			{
  				creationsAdapter.releaseImageLoader();
  			}
  			
  			super.onDestroy();
  		}
  	
  
}
