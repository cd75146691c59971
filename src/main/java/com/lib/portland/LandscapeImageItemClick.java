/*
 * Adds a tapped saved creation to the landscape canvas as a sticker. It records the item's path in
 * shared config and decodes that file into the eraser screen's static bitmap. It then wraps the
 * bitmap as a drawable for the paste view and closes the creations dialog.
 */
package com.lib.portland;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.lib.saveimage.AppConfig;
import com.lib.saveimage.CreationItem;
import com.solitude.cut.paste.photo.effect.EraserActivity;

class LandscapeImageItemClick implements AdapterView.OnItemClickListener {
	final PasteActLandscape landscape;

	LandscapeImageItemClick(PasteActLandscape landscape) {
		this.landscape = landscape;
	}

	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The position indexes creationItems directly, so that list must follow the adapter's
		// order.
		AppConfig.selectedImagePath = ((CreationItem) this.landscape.creationItems.get(position)).getPath();
		EraserActivity.savedBitmap = BitmapFactory.decodeFile(AppConfig.selectedImagePath);
		BitmapDrawable bmp = new BitmapDrawable(this.landscape.getResources(), EraserActivity.savedBitmap);
		this.landscape.pasteView.addSticker(this.landscape.getApplicationContext(), bmp);
		this.landscape.creationDialog.cancel();
	}
}
