/*
 * Takes the cut-out that EraserAct1 left in its static field and shows it once the container is
 * laid out. A seek bar feathers its edge on a background thread behind a progress dialog. Saving
 * asks for confirmation, then runs SaveImageTask with this activity and the bitmap; saveImage
 * writes the PNG. A native ad is requested at start, and populateNativeAdView fills its view with
 * the headline.
 */
package com.lib.cut.paste.erase.draw;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lib.saveimage.AppConfig;
import com.solitude.cut.paste.photo.effect.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Feathers the edge of the cut-out and saves it where the paste editors list their cut-outs.
 */
public class FethersAct extends Activity {
    /**
     * The bitmap now shown; onSaveClick copies its reference into finalBitmap.
     */
    static Bitmap currentBitmap;
    static Bitmap finalBitmap;
    ImageView imageView;
    View imageContainer;
    UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feather_screen);
        imageView = findViewById(R.id.featherImage);
        imageContainer = findViewById(R.id.featherContainer);
        currentBitmap = EraserAct1.cutBitmap;
        // Posted, so the container has a size when the bitmap is applied.
        imageContainer.post(new ApplyBitmapRunnable(this));
        ((SeekBar) findViewById(R.id.featherSeek)).setOnSeekBarChangeListener(new ApplyProgressSeekBarListener(this));
        findViewById(R.id.featherSave).setOnClickListener(new SaveClickListener(this));
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.ads_native));
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));
        builder.withAdListener(new AdLoadListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    void startFeather(Bitmap bitmap, int radius) {
        // A one-element holder passed to both the worker runnable and the dismiss listener, giving
        // them the same result slot.
        Bitmap[] result = new Bitmap[1];
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Feathering...");
        dialog.setOnDismissListener(new ApplyResultDismissListener(this, result));
        // The dialog is shown before the thread starts, so it is up before any result can exist.
        dialog.show();
        new Thread(new BitmapTaskRunnable(this, result, bitmap, radius, dialog)).start();
    }

    /**
     * Multiplies the alpha by a blur of itself, so the edge softens inwards and nothing grows out.
     */
    Bitmap applyFeather(Bitmap bitmap, int radius) {
        Paint blur = new Paint();
        // BlurMaskFilter needs a radius above zero.
        blur.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        // extractAlpha fills this with the mask's position relative to the bitmap. The position is
        // negative when the blur spreads past the edges.
        int[] offset = new int[2];
        // As ALPHA_8 the mask would only be coverage; in ARGB its alpha is what DST_IN keeps.
        Bitmap mask = bitmap.extractAlpha(blur, offset).copy(Bitmap.Config.ARGB_8888, false);
        // A mutable copy, because a Canvas draws into it and the input must stay unchanged.
        Bitmap feathered = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint keep = new Paint();
        keep.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // DST_IN keeps each picture pixel scaled by the mask's alpha. For example, an inside pixel
        // under mask 255 is unchanged, an edge pixel under 128 keeps about half its alpha, and
        // transparent pixels stay transparent.
        new Canvas(feathered).drawBitmap(mask, offset[0], offset[1], keep);
        return feathered;
    }

    void onSaveClick() {
        // finalBitmap holds the bitmap shown at click time.
        finalBitmap = currentBitmap;
        new AlertDialog.Builder(this)
                .setMessage("Save this cut-out ?")
                .setPositiveButton("Save", new ApplyBitmapDialogListener(this))
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    void startSave(Bitmap bitmap) {
        new SaveImageTask(this, this, bitmap).execute();
    }

    /**
     * Writes DCIM/<app_name>/<AppConfig.savedFileName>.png; the title is not used.
     */
    boolean saveImage(String title, int quality, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + getString(R.string.app_name));
        // If the folder cannot be made, opening the file throws and the method returns false.
        dir.mkdirs();
        // Every save uses the same name from AppConfig, so a new save replaces the file of that
        // name. try-with-resources closes the stream on every path.
        try (FileOutputStream out = new FileOutputStream(new File(dir, AppConfig.savedFileName + ".png"))) {
            // PNG is lossless, so quality does not change the output. The result is the success
            // flag from compress.
            return bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        // The headline view is registered before setNativeAd, because the ads library binds only
        // views registered by then.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        adView.setNativeAd(ad);
        VideoController controller = ad.getVideoController();
        // Video callbacks are attached only when the ad has video.
        if (controller.hasVideoContent())
            controller.setVideoLifecycleCallbacks(new VideoLifecycleListener(this));
    }
}
