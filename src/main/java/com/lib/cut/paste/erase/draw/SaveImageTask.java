/*
 * Saves a bitmap in the background: it trims the bitmap to its non-zero pixels, names the file
 * from the app name and current time, and writes it through the feather activity. AsyncTask calls
 * onPreExecute on the UI thread to show a progress dialog, then doInBackground off that thread to
 * trim and save. onPostExecute runs back on the UI thread and routes to onSaveFinished, which
 * closes the dialog and reports the result. The saved flag carries the outcome between the two
 * threads.
 */
package com.lib.cut.paste.erase.draw;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.lib.saveimage.AppConfig;
import com.lib.saveimage.ProgressDialogHelper;
import com.solitude.cut.paste.photo.effect.PhotoPickScreen;
import com.solitude.cut.paste.photo.effect.R;

import java.util.Calendar;

public class SaveImageTask extends AsyncTask<Void, Void, Void> {
    final FethersAct activity;
    private Context context;
    private ProgressDialogHelper mProgressDialog;
    private Bitmap bitmap;
    private int width;
    private int height;
    /**
     * Set only by saveInBackground; it stays false when width or height is zero, so that case ends
     * in the failure toast.
     */
    private boolean saved;

    public SaveImageTask(FethersAct fethersAct, Context cntxt, Bitmap bm) {
        activity = fethersAct;
        this.context = cntxt;
        // The size is read here, on the caller's thread, so saveInBackground can skip an empty
        // bitmap before doing any work.
        this.width = bm.getWidth();
        this.height = bm.getHeight();
        this.bitmap = bm;
    }

    /**
     * Crops to the box around non-zero pixels.
     */
    private Bitmap trimBitmap(Bitmap src) {
        int imgHeight = src.getHeight();
        int imgWidth = src.getWidth();
        int maxX = 0;
        int minX = imgWidth;
        int maxY = 0;
        int minY = imgHeight;
        // Scans every pixel column by column; getPixel returns 0 only for fully transparent black,
        // so any other pixel grows the box. A 1000 by 1000 image costs a million getPixel calls.
        for (int i = 0; i < src.getWidth(); i++) {
            for (int j = 0; j < src.getHeight(); j++) {
                if (src.getPixel(i, j) != 0) {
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
        // With no non-zero pixel the minimum stays at the full size and the maximum at 0, so the
        // difference is negative, and src is returned unchanged. Example: width 200 gives 0 - 200.
        if (maxX - minX < 0 || maxY - minY < 0) {
            return src;
        }
        // Width and height are inclusive, e.g. non-zero pixels from x 10 to x 19 give a width of
        // 19 - 10 + 1 = 10.
        return Bitmap.createBitmap(src, minX, minY, maxX - minX + 1,
                maxY - minY + 1);

    }

    protected Void saveInBackground(Void... params) {
        // A zero dimension returns early and leaves saved false.
        if (width == 0 || height == 0)
            return null;
        bitmap = trimBitmap(bitmap);
        // Written to the static AppConfig.savedFileName before saveImage runs; the millisecond
        // time gives saves made in different milliseconds different names.
        AppConfig.savedFileName = context.getString(R.string.app_name) + "_"
                + Calendar.getInstance().getTimeInMillis();
        // Runs on the background thread; its boolean result decides which toast onSaveFinished
        // shows.
        saved = activity.saveImage("", 100, bitmap);
        return null;
    }

    protected void onSaveFinished(Void result) {
        // The null check covers a call made before onPreExecute has created the dialog.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        if (saved) {

            Toast.makeText(context, "Saving photo in Crop Image", Toast.LENGTH_SHORT)
                    .show();

            Intent intent = new Intent(activity,
                    PhotoPickScreen.class);
            // NEW_TASK with CLEAR_TASK empties the task, so the pick screen becomes its only
            // activity and back cannot reach the earlier screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT)
                    .show();
        }
        super.onPostExecute(result);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return saveInBackground(voids);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        onSaveFinished(aVoid);
    }

    @Override
    protected void onPreExecute() {
        mProgressDialog = new ProgressDialogHelper(context);
        mProgressDialog.setMessage("Saving Photo...");
        mProgressDialog.show();
        super.onPreExecute();
    }
}
