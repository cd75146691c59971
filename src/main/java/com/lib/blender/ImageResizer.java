/*
 * Decodes a file, scales it to a given width and writes it out as PNG at quality 100.
 */
package com.lib.blender;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes an image file scaled to a width, keeping its aspect ratio, as a PNG.
 */
class ImageResizer {

	static void resize(String src, String dst, int width) throws IOException {
		Bitmap bitmap = BitmapFactory.decodeFile(src);
		// decodeFile gives null for a missing or unreadable file; this turns that into an
		// IOException.
		if (bitmap == null) {
			throw new IOException("Cannot read " + src);
		}
		// Integer height: 1000x750 at width 400 gives 400 * 750 / 1000 = 300. An image much wider
		// than tall can give 0, which createScaledBitmap rejects.
		bitmap = Bitmap.createScaledBitmap(bitmap, width,
				width * bitmap.getHeight() / bitmap.getWidth(), true);
		FileOutputStream out = new FileOutputStream(dst);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			// Closed in finally, so a failed compress never leaves the file open.
			out.close();
		}
	}
}
