/*
 * Runs a save in three steps: onPreExecute shows a progress dialog on the UI thread,
 * doInBackground picks a file name and writes the bitmap off it, and onPostExecute dismisses the
 * dialog and, only after a successful save, sets the shared path, opens the share screen and shows
 * an interstitial.
 */
package com.lib.blender;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import com.lib.saveimage.AppConfig;
import com.lib.saveimage.ProgressDialogHelper;
import com.solitude.cut.paste.photo.effect.Activity_SharePic;
import com.solitude.cut.paste.photo.effect.R;

import java.util.Calendar;

/**
 * The blender's save task: writes the captured stage off the UI thread, then opens the share
 * screen on it.
 */
class SaveStageTask extends AsyncTask<Void, Void, Boolean> {
	final Act_Main activity;
	private final Context context;
	private final Bitmap bitmap;

	SaveStageTask(Act_Main activity, Context context, Bitmap bitmap) {
		this.activity = activity;
		this.context = context;
		this.bitmap = bitmap;
	}

	@Override
	protected void onPreExecute() {
		// Stored on the activity, so onPostExecute can dismiss the same dialog.
		activity.saveImageHelper = new ProgressDialogHelper(activity);
		activity.saveImageHelper.setMessage("Saving Photo...");
		activity.saveImageHelper.show();
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// saveBitmapToFile names the file after savedFileName.
		AppConfig.savedFileName = context.getString(R.string.app_name) + "_"
				+ Calendar.getInstance().getTimeInMillis();
		// The empty string and 100 are passed straight to saveBitmapToFile.
		return activity.saveBitmapToFile("", 100, bitmap);
	}

	@Override
	protected void onPostExecute(Boolean saved) {
		activity.saveImageHelper.dismiss();
		// A failed save only closes the dialog, with no message.
		if (saved) {
			// Built from the savedFileName set in doInBackground, so it names this save's file.
			AppConfig.selectedImagePath = Environment.getExternalStorageDirectory() + "/DCIM/"
					+ context.getString(R.string.app_name) + "/saved/" + AppConfig.savedFileName + ".png";
			context.startActivity(new Intent(context, Activity_SharePic.class));
			activity.showInterstitial();
		}
	}
}
