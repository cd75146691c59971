package com.lib.portland;

import android.view.View;
import android.widget.ImageView;

class StickerItemClickListener implements View.OnClickListener {
    final StickerImageAdapter adapter;
    private final ImageView imageView;

    StickerItemClickListener(StickerImageAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // Reads the id set in StickerImageAdapter.getView. For painted cells that id is the colour
        // itself.
        adapter.listener.onBackgroundColorSelected(imageView.getId());
    }
}
