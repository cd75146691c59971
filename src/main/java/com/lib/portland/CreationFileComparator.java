/*
 * Sorts files newest first by comparing their last-modified times in reverse argument order, so a
 * later timestamp always comes before an earlier one.
 */
package com.lib.portland;

import android.app.Activity;

import java.io.File;
import java.util.Comparator;

/**
 * Orders the creations grid newest file first, by last-modified time.
 */
class CreationFileComparator implements Comparator<File> {
	final Activity activity;

	CreationFileComparator(Activity activity) {
		this.activity = activity;
	}

	public int compare(File a, File b) {
		// Long.compare avoids the overflow that subtracting two longs could cause. Example: a
		// modified at 200 and b at 100 gives Long.compare(100, 200) = -1, so a sorts first.
		return Long.compare(b.lastModified(), a.lastModified());
	}
}
