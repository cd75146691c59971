/*
 * Saves the landscape composition to storage off the UI thread and then opens the share screen.
 * onPreExecute shows a progress dialog stored on the activity. doInBackground crops the bitmap to
 * its non-transparent pixels and writes it under a timestamped name through the activity's
 * saveBitmap. onPostExecute dismisses the dialog, records the file path in preferences and
 * launches the share activity. The file name passes between the two phases through the static
 * AppConfig.savedFileName.
 */
package com.lib.portland;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.lib.saveimage.AppConfig;
import com.lib.saveimage.ProgressDialogHelper;
import com.solitude.cut.paste.photo.effect.Activity_SharePic;
import com.solitude.cut.paste.photo.effect.R;

import java.util.Calendar;

public class SavePhotoTask extends AsyncTask {
	private Bitmap bitmap;
	private Context context;
	/**
	 * Width and height are read from the bitmap at construction, and the background step checks
	 * them before doing any work.
	 */
	private int height;
	final PasteActLandscape landscape;
	/**
	 * Written on the background thread and read in showSaveResult. It stays false when saving is
	 * skipped, which leads to the failure toast.
	 */
	private boolean saved;
	private int width;

	public SavePhotoTask(PasteActLandscape pasteActLandscape, Context context, Bitmap bitmap) {
		this.landscape=pasteActLandscape;
		this.context = context;
		this.width = bitmap.getWidth();
		this.height = bitmap.getHeight();
		this.bitmap = bitmap;
	}

	// Crops the bitmap to the bounds of its non-transparent pixels.
	private Bitmap cropToContent(Bitmap bitmap) {
		// Min bounds start past the edges so any content pixel lowers them. With no content pixel,
		// e.g. 100x80 fully transparent, xMin stays 100 and xMax 0. That gives newWidth -99, and
		// the original bitmap is returned.
		int xMin = bitmap.getWidth();
		int xMax = 0;
		int yMin = bitmap.getHeight();
		int yMax = 0;
		for (int i = 0; i < bitmap.getWidth(); i++) {
			for (int j = 0; j < bitmap.getHeight(); j++) {
				// Only a pixel whose packed color is exactly 0 counts as empty, so a transparent
				// pixel with nonzero RGB still counts as content.
				if (bitmap.getPixel(i, j) != 0) {
					if (yMin > j) {
						yMin = j;
					}
					if (yMax < j) {
						yMax = j;
					}
					if (xMin > i) {
						xMin = i;
					}
					if (xMax < i) {
						xMax = i;
					}
				}
			}
		}
		// Bounds are inclusive, hence the +1: content spanning columns 10 to 19 gives a width of
		// 10.
		int newWidth = xMax - xMin + 1;
		int newHeight = yMax - yMin + 1;
		return newWidth > 0 && newHeight > 0 ? Bitmap.createBitmap(bitmap, xMin, yMin, newWidth, newHeight) : bitmap;
	}

	protected Void saveImageInBackground(Void... params) {
		// A zero width or height skips cropping and saving, leaving saved false.
		if (!(this.width == 0 || this.height == 0)) {
			this.bitmap = cropToContent(this.bitmap);
			// The name is the app name, an underscore and the current time in milliseconds.
			// showSaveResult rebuilds the full path from it.
			AppConfig.savedFileName = this.context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
			// saveBitmap receives an empty first argument and quality 100. Its boolean result
			// decides which toast appears later.
			this.saved = this.landscape.saveBitmap("", 100, this.bitmap);
		}
		return null;
	}

	protected void showSaveResult(Void result) {
		// The dialog is created in onPreExecute, so this check covers the case where it was never
		// set.
		if (this.landscape.saveHelper != null) {
			this.landscape.saveHelper.dismiss();
		}
		if (this.saved) {
			Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
			// The sharecollage flag and the path go into the same editor and are committed
			// together before the share screen starts.
			this.landscape.prefsEditor.putInt("sharecollage", 2);
			// Both this path and the stored "path" rely on savedFileName still holding the name set
			// during the background step.
			AppConfig.selectedImagePath = Environment.getExternalStorageDirectory()
					+ "/DCIM/"
					+ this.landscape.getApplicationContext().getResources().getString(R.string.app_name)
					+ "/saved/" + AppConfig.savedFileName + ".png";
			this.landscape.prefsEditor.putString("path", AppConfig.selectedImagePath);
			this.landscape.prefsEditor.commit();
			this.context.startActivity(new Intent(this.context, Activity_SharePic.class));
			this.landscape.showInterstitial();
		} else {
			Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// Bridges the raw AsyncTask signature to the typed method. The result is always null.
		return saveImageInBackground();
	}

	@Override
	protected void onPostExecute(Object result) {
		// The null result is cast back to Void, so the cast cannot fail.
		showSaveResult((Void) result);
	}

	@Override
	protected void onPreExecute() {
		// The dialog is stored on the activity so showSaveResult can dismiss it after the
		// background step.
		this.landscape.saveHelper = new ProgressDialogHelper(this.landscape);
		this.landscape.saveHelper.setMessage("Saving Photo...");
		this.landscape.saveHelper.show();
		super.onPreExecute();
	}
}
