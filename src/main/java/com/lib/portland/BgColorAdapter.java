/*
 * Fills the background grid from an int array, one cell per value. The first two cells show fixed
 * icons and the rest are painted with their value. Each cell gets a BgColorClickListener that
 * passes the cell's id on to the listener.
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
 * Grid adapter for background choices. Each cell's view id carries its colour value, which is
 * read back on click.
 */
public class BgColorAdapter extends BaseAdapter {
    Context context;
    /**
     * Receives the chosen value; BgColorClickListener reads this field when a cell is tapped.
     */
    PickerListener listener;
    private int rowLayout;
    private int[] colors;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;

    public BgColorAdapter(Context context, int layout, int[] colors, PickerListener listener) {
        this.context = context;
        this.listener = listener;
        this.rowLayout = layout;
        this.colors = colors;
        imageLoader = ImageLoader.getInstance();

        // A stub shows while loading, and the gallery icon shows for an empty Uri or a failure.
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(android.R.drawable.ic_menu_gallery).showImageOnFail(android.R.drawable.ic_menu_gallery).build();
    }

    public int getCount() {
        return colors.length;
    }

    /**
     * No item objects exist; cells are identified by their view id instead.
     */
    public Object getItem(int position) {
        return null;
    }

    /**
     * Always 0, so ids do not tell rows apart.
     */
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so scrolling recreates
        // every view.
        View view = LayoutInflater.from(this.context).inflate(R.layout.row_sticker_item, parent,
                false);
        ImageView imageView = (ImageView) view.findViewById(R.id.item_sticker_img);
        // The id holds the value later passed to onBackgroundColorSelected. Duplicate values give
        // duplicate ids.
        imageView.setId(colors[position]);
        // The first two cells show fixed icons, but their ids still carry colors[0] and
        // colors[1].
        if (position == 0) {
            imageView.setImageResource(R.drawable.text_nocolor);
        } else if (position == 1) {
            imageView.setImageResource(R.drawable.text_color);
        } else {
            // The remaining cells are painted with their value as an ARGB colour.
            imageView.setBackgroundColor(colors[position]);
        }
        // A new listener is made for each cell and holds that cell's ImageView.
        imageView.setOnClickListener(new BgColorClickListener(this, imageView));

        return view;
    }
}
