/*
 * Passes a tap on one background cell to the adapter's PickerListener, with the value held in the
 * cell's view id. The listener is read at tap time, not when the cell is built.
 */
package com.lib.portland;

import android.view.View;
import android.widget.ImageView;

class BgColorClickListener implements View.OnClickListener {
    final BgColorAdapter adapter;
    private final ImageView imageView;

    BgColorClickListener(BgColorAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // Reads the id set in BgColorAdapter.getView. For painted cells that id is the colour
        // itself.
        adapter.listener.onBackgroundColorSelected(imageView.getId());
    }
}
