/*
 * Backs the text colour grid with one cell per entry of the colors array. getView inflates a cell,
 * stores the colour in the ImageView's id and paints the cell with that colour. It also attaches a
 * TextColorClickListener that reports the id to the PickerListener. getItem and getItemId return
 * fixed values, so colour selection flows only through each cell's own listener, not through the
 * grid's item data.
 */
package com.lib.portland;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solitude.cut.paste.photo.effect.R;

/**
 * Grid adapter for text colours. A click passes the cell's view id, which holds the colour, to
 * onTextColorSelected.
 */
public class TextColorAdapter extends BaseAdapter {
    Context context;
    PickerListener listener;
    private int rowLayout;
    private int[] colors;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;

    public TextColorAdapter(Context context, int layout,
                            int[] colors, PickerListener listener) {
        this.context = context;
        this.listener = listener;
        this.rowLayout = layout;
        this.colors = colors;

        imageLoader = ImageLoader.getInstance();

        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub).showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
                .showImageOnFail(android.R.drawable.ic_menu_gallery).build();
    }

    /**
     * One cell per colour, so an empty array gives an empty grid.
     */
    public int getCount() {
        return colors.length;
    }

    /**
     * Returns null for every position, like getItemId's constant 0, so neither can identify a
     * colour.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * The suppression covers lint's warning about inflating rows without a view holder.
     */
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call, and convertView is never reused.
        View view = LayoutInflater.from(this.context).inflate(R.layout.row_sticker_item, parent,
                false);
        ImageView imageView = (ImageView) view.findViewById(R.id.item_sticker_img);
        // position stays below colors.length because getCount returns that length.
        imageView.setId(colors[position]);
        // Only the first cell shows an icon, and its id still carries colors[0].
        if (position == 0) {
            imageView.setImageResource(R.drawable.text_color);
        } else {
            // The other cells show their colour as a solid background. Example: with
            // StickerIds.colors, position 2 paints Color.BLACK.
            imageView.setBackgroundColor(colors[position]);
        }

        // Each cell gets its own listener holding this adapter and the ImageView, so a click reads
        // the id set above for that cell.
        imageView.setOnClickListener(new TextColorClickListener(this, imageView));

        return view;
    }
}
