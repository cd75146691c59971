/*
 * Saves the mirror in three steps: a progress dialog on the UI thread, a timed file name and the
 * write off it, and then on the UI thread either a failure toast or a share flow.
 */
package com.lib.crazymirror;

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

/**
 * Saves the captured mirror off the UI thread, then opens the share screen on it.
 */
class SaveMirrorTask extends AsyncTask<Void, Void, Boolean> {
    final EchoMirrorAct activity;
    private final Context context;
    private final Bitmap bitmap;

    SaveMirrorTask(EchoMirrorAct activity, Context context, Bitmap bitmap) {
        this.activity = activity;
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    protected void onPreExecute() {
        // Kept on the activity so onPostExecute can dismiss it.
        activity.saveHelper = new ProgressDialogHelper(activity);
        activity.saveHelper.setMessage("Saving Photo...");
        activity.saveHelper.show();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // saveImage names the file after savedFileName.
        AppConfig.savedFileName = context.getString(R.string.app_name) + "_"
                + Calendar.getInstance().getTimeInMillis();
        // The empty string and 100 are passed straight to saveImage.
        return activity.saveImage("", 100, bitmap);
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        activity.saveHelper.dismiss();
        if (saved) {
            Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            // Built from the savedFileName set in doInBackground, so it names this save's file.
            AppConfig.selectedImagePath = Environment.getExternalStorageDirectory() + "/DCIM/"
                    + context.getString(R.string.app_name) + "/saved/" + AppConfig.savedFileName + ".png";
            // Stores a mode value of 2 and the path under these keys for later readers; commit
            // writes them at once, on the UI thread.
            activity.prefsEditor.putInt("sharecollage", 2);
            activity.prefsEditor.putString("path", AppConfig.selectedImagePath);
            activity.prefsEditor.commit();
            context.startActivity(new Intent(context, Activity_SharePic.class));
            activity.showInterstitial();
        } else {
            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
