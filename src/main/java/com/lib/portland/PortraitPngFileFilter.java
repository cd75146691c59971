/*
 * Accepts a file name only when it ends in .png, in any letter case, so File.list or
 * File.listFiles with this filter return only PNG names. The directory argument plays no part in
 * the test.
 */
package com.lib.portland;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

class PortraitPngFileFilter implements FilenameFilter {
    final PasteActPortrait activity;

    PortraitPngFileFilter(PasteActPortrait activity) {
        this.activity = activity;
    }

    /**
     * The suppression covers lint's warning that toLowerCase() uses the default locale.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public boolean accept(File dir, String name) {
        // The match ignores case, so "A.PNG" passes. The suffix has no 'i', so the locale does not
        // change the result.
        return name.toLowerCase().endsWith(".png");
    }
}
