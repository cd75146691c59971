/*
 * When an entry in the creations list is chosen, this listener reads its path, decodes that file
 * and adds the bitmap to pasteView as a new sticker, then cancels the creations dialog. The path
 * and the decoded bitmap are also kept in the static fields AppConfig.selectedImagePath and
 * EraserActivity.savedBitmap.
 */
package com.lib.portland;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.lib.saveimage.AppConfig;
import com.solitude.cut.paste.photo.effect.EraserActivity;

class PortraitImagePickListener implements AdapterView.OnItemClickListener {
    final PasteActPortrait activity;

    PortraitImagePickListener(PasteActPortrait activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppConfig.selectedImagePath = activity.creationItems.get(position).getPath();
        EraserActivity.savedBitmap = BitmapFactory.decodeFile(AppConfig.selectedImagePath);
        BitmapDrawable stickerDrawable = new BitmapDrawable(activity.getResources(), EraserActivity.savedBitmap);
        activity.pasteView.addSticker(activity.getApplicationContext(), stickerDrawable);
        activity.creationsDialog.cancel();
    }
}
