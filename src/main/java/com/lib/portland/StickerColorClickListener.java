package com.lib.portland;

import android.view.View;
import android.widget.ImageView;

class StickerColorClickListener implements View.OnClickListener {
    final StickerColorAdapter adapter;
    private final ImageView imageView;

    StickerColorClickListener(StickerColorAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // Reads the id set in StickerColorAdapter.getView. That id holds the colour value for the
        // cell.
        adapter.listener.onTextColorSelected(imageView.getId());
    }
}
