/*
 * Forwards a click on a font cell to the adapter's PickerListener, passing the asset path kept in
 * the cell's tag as the chosen font.
 */
package com.lib.portland;

import android.view.View;
import android.widget.TextView;

class FontItemClickListener implements View.OnClickListener {
    final FontAdapter adapter;
    private final TextView textView;

    FontItemClickListener(FontAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onFontSelected(textView.getTag());
    }
}
