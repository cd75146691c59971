/*
 * Feeds the font grid with one TextView per asset font path in fontNames, each drawn in its own
 * typeface and tagged with that path. A click on a cell goes to a FontItemClickListener, which
 * hands the tag to the PickerListener given here. Because of that, the adapter needs no item or id
 * lookup of its own.
 */
package com.lib.portland;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.solitude.cut.paste.photo.effect.R;

public class FontAdapter extends BaseAdapter {
    Context context;
    PickerListener listener;
    private int rowLayout;
    private String[] fontNames;
    private DisplayImageOptions displayOptions;

    public FontAdapter(Context context, int layout, String[] fontNames, PickerListener listener) {
        this.context = context;
        this.listener = listener;
        this.rowLayout = layout;
        this.fontNames = fontNames;

        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub).showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
                .showImageOnFail(android.R.drawable.ic_menu_gallery).build();
    }

    /**
     * One cell per font path; an empty array gives an empty grid.
     */
    public int getCount() {
        return fontNames.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates a new row_grid_font view and loads the
        // typeface from assets again.
        View view = LayoutInflater.from(this.context).inflate(R.layout.row_grid_font, parent,
                false);
        TextView textView = (TextView) view.findViewById(R.id.item_font_txt);
        // The path stored in the tag is what FontItemClickListener later passes to onFontSelected.
        textView.setTag(fontNames[position]);
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), fontNames[position]);
        textView.setTypeface(myTypeface);
        textView.setOnClickListener(new FontItemClickListener(this, textView));

        return view;
    }
}
