/*
 * Accepts only file names ending in .png, compared case-insensitively, so directory listings keep
 * PNG images alone.
 */
package com.lib.portland;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

class PngFileFilter implements FilenameFilter {
	
	final PasteActLandscape landscape;
	PngFileFilter(PasteActLandscape landscape) {
		this.landscape = landscape;
	}
	@SuppressLint("DefaultLocale")
	public boolean accept(File dir, String filename) {
		return filename.toLowerCase().endsWith(".png");
	}
}
