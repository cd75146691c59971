/*
 * Saves the portrait editor's bitmap without blocking the UI, in three steps. onPreExecute opens a
 * progress dialog kept on the activity. doInBackground trims transparent margins, names the file
 * and calls activity.saveImage. onPostExecute closes the dialog and, on success, stores the saved
 * path in preferences and starts Activity_SharePic. The two halves share saveSucceeded and the
 * static AppConfig.savedFileName, and AsyncTask guarantees that the worker step finishes before
 * the result step reads them. As AsyncTask requires, an instance must be started from the UI
 * thread and executed only once.
 */
package com.lib.portland;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.lib.saveimage.AppConfig;
import com.lib.saveimage.ProgressDialogHelper;
import com.solitude.cut.paste.photo.effect.Activity_SharePic;
import com.solitude.cut.paste.photo.effect.R;

import java.util.Calendar;

/**
 * Trims transparent borders and saves the bitmap on a background thread. It then reports the
 * result and opens the share screen on the UI thread.
 */
public class PortraitSavePhotoTask extends AsyncTask<Void, Void, Void> {
    /**
     * The activity supplies the dialog slot, the preferences editor and saveImage. The context is
     * used for toasts, strings and starting the share screen.
     */
    public PortraitSavePhotoTask(PasteActPortrait activity, Context context, Bitmap bitmap) {
        this.activity = activity;
        this.context = context;
        // The size is read here, so a null bitmap fails at construction. A zero dimension makes
        // the task skip saving and report failure.
        this.bitmapWidth = bitmap.getWidth();
        this.bitmapHeight = bitmap.getHeight();
        this.bitmap = bitmap;
    }

    final PasteActPortrait activity;
    private Context context;
    private Bitmap bitmap;
    /**
     * Written on the worker thread and read in showSaveResult after the worker finishes. It keeps
     * its default false when the save is skipped.
     */
    private boolean saveSucceeded;
    /**
     * Captured at construction and used as the skip test. Trimming later replaces the bitmap but
     * not these sizes.
     */
    private int bitmapWidth;
    private int bitmapHeight;

    /**
     * Crops to the bounding box of non-transparent pixels. A pixel counts as content if any ARGB
     * bit is set, because Color.TRANSPARENT is 0.
     */
    private Bitmap trimTransparentBorders(Bitmap bitmap) {
        // The minimums start at the full size and the maximums at 0, so the first content pixel
        // found sets all four bounds.
        int minX = bitmap.getWidth();
        int minY = bitmap.getHeight();
        int maxX = 0, maxY = 0;
        // Reads every pixel through getPixel, so the cost grows with width times height. This runs
        // off the UI thread.
        for (int i = 0; i < bitmap.getWidth(); i++) {
            for (int j = 0; j < bitmap.getHeight(); j++) {
                if (bitmap.getPixel(i, j) != Color.TRANSPARENT) {
                    if (minY > j) {
                        minY = j;
                    }
                    if (maxY < j) {
                        maxY = j;
                    }
                    if (minX > i) {
                        minX = i;
                    }
                    if (maxX < i) {
                        maxX = i;
                    }
                }
            }
        }
        // The +1 counts both edge pixels. Example: on a 10x10 bitmap whose only opaque pixels are
        // at (2,3) and (5,7), minX=2, maxX=5, minY=3 and maxY=7, giving a 4x5 crop starting at
        // (2,3).
        int width = maxX - minX + 1;
        int height = maxY - minY + 1;
        // With no content pixels, minX stays at the width and maxX at 0. The width is then
        // negative and the bitmap is returned as is.
        if (width > 0 && height > 0) {
            return Bitmap.createBitmap(bitmap, minX, minY, width, height);
        }
        return bitmap;
    }

    /**
     * Worker-thread body called from doInBackground. It always returns null, since the outcome
     * travels in saveSucceeded.
     */
    protected Void saveInBackground(Void... params) {
        if (bitmapWidth != 0 && bitmapHeight != 0) {
            bitmap = trimTransparentBorders(bitmap);
            // The file name is fixed here and reused in showSaveResult to build the stored path.
            AppConfig.savedFileName = context.getString(R.string.app_name) + "_"
                    + Calendar.getInstance().getTimeInMillis();
            // The trimmed bitmap is saved at quality 100, and the boolean result decides which
            // branch showSaveResult takes.
            saveSucceeded = activity.saveImage("", 100, bitmap);
        }

        return null;
    }

    protected void showSaveResult(Void result) {
        // The null check lets the result step finish even when no dialog was stored on the
        // activity.
        if (activity.saveHelper != null) {
            activity.saveHelper.dismiss();
        }
        // saveSucceeded stays false when saving was skipped, so the path is built only after a
        // save attempt set savedFileName.
        if (saveSucceeded) {
            Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            activity.prefsEditor.putInt("sharecollage", 2);
            // The path must point where saveImage wrote the file, because Activity_SharePic opens
            // exactly this path and shows "Image not found" otherwise.
            AppConfig.selectedImagePath = Environment.getExternalStorageDirectory()
                    + "/DCIM/"
                    + activity.getApplicationContext().getResources().getString(R.string.app_name) + "/saved"
                    + "/" + AppConfig.savedFileName + ".png";
            activity.prefsEditor.putString("path", AppConfig.selectedImagePath);
            // commit writes synchronously, so the path is stored before the share screen starts.
            activity.prefsEditor.commit();
            // Activity_SharePic reads AppConfig.selectedImagePath in its onCreate, so the path
            // above must be set before this start.
            Intent intent = new Intent(context, Activity_SharePic.class);
            context.startActivity(intent);
            activity.showAd();
        } else {
            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }

        super.onPostExecute(result);
    }

    /**
     * doInBackground runs on the worker thread and onPostExecute on the UI thread after it
     * returns. The helpers they call run on those same threads.
     */
    @Override
    protected Void doInBackground(Void... params) {
        return saveInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showSaveResult(result);
    }

    /**
     * Runs on the UI thread before the worker starts, so the dialog is on screen for the whole
     * save.
     */
    @Override
    protected void onPreExecute() {
        // The dialog is kept on the activity so showSaveResult can dismiss it.
        activity.saveHelper = new ProgressDialogHelper(activity);
        activity.saveHelper.setMessage("Saving Photo...");
        activity.saveHelper.show();
        super.onPreExecute();
    }
}
