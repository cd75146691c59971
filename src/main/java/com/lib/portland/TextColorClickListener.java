/*
 * Per-cell click handler for the text colour grid. On a tap it forwards the ImageView's id, which
 * TextColorAdapter set to a colour value, to the adapter's PickerListener.
 */
package com.lib.portland;

import android.view.View;
import android.widget.ImageView;

class TextColorClickListener implements View.OnClickListener {
    final TextColorAdapter adapter;
    /**
     * Kept so the click reads this ImageView rather than v. Both are the same view, because the
     * listener is attached to this ImageView.
     */
    private final ImageView imageView;

    TextColorClickListener(TextColorAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // Reads the id set in TextColorAdapter.getView. That id holds the colour value for the
        // cell.
        adapter.listener.onTextColorSelected(imageView.getId());
    }
}
