/*
 * Static holder shared by the screens. Earlier steps write fields such as previewBitmap,
 * savedFileName and selectedImagePath, and later screens read them, so each reader depends on a
 * writer having run first in the same process. Only the manual help flag outlives the process,
 * stored as a boolean in the default SharedPreferences.
 */
package com.lib.saveimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

/**
 * Values that the screens hand to each other, and the one stored setting: whether the erase tool's
 * manual help is still shown.
 */
public class AppConfig {
    private static final String MANUAL_HELP = "manual_help_shown";

    public static String appTitle;
    /** The file name, without ".png", of the picture last saved. */
    public static String savedFileName;
    public static String fontFileName = "fonts/font_type_face1.ttf";
    /** The temporary image file that the blender resizes a picked picture into. */
    public static String tempImageFileName = "blender_temp.png";
    /** The picture that the share screen shows. */
    public static String selectedImagePath;
    public static Bitmap previewBitmap;
    /**
     * Set from the display metrics in EditorApplication.onCreate, in pixels.
     */
    public static int screenWidth;
    public static int screenHeight;

    public static void setManualHelpShown(Context context, boolean shown) {
        // commit writes synchronously, and its success result is ignored.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(MANUAL_HELP, shown).commit();
    }

    /**
     * Defaults to true, so the help counts as shown until setManualHelpShown stores false.
     */
    public static boolean isManualHelpShown(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(MANUAL_HELP, true);
    }
}
