/*
 * Runs once per process, before any activity. It initialises the ImageLoader singleton with
 * default settings, then copies the display size in pixels and the app name into AppConfig's
 * static fields.
 */
package com.solitude.cut.paste.photo.effect;

import android.app.Application;
import android.util.DisplayMetrics;

import com.lib.saveimage.AppConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Sets up what every screen reads, since any screen may be the first one started: the image
 * loader, the screen size and the app title.
 */
public class EditorApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any adapter calls ImageLoader.getInstance().displayImage.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // These are the pixel sizes at start-up, in the orientation of that moment. Nothing here
        // updates them on rotation.
        AppConfig.screenWidth = metrics.widthPixels;
        AppConfig.screenHeight = metrics.heightPixels;
        AppConfig.appTitle = getString(R.string.app_name);
    }
}
