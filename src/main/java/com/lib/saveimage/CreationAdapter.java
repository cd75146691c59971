package com.lib.saveimage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solitude.cut.paste.photo.effect.R;

import java.util.ArrayList;

/**
 * Grid of saved cut-outs: each cell shows the file's thumbnail, loaded by the image loader, and its
 * date.
 */
public class CreationAdapter extends BaseAdapter {
    private final Context context;
    private final int rowLayout;
    private ArrayList<CreationItem> items;

    public CreationAdapter(Context context, int rowLayout, ArrayList<CreationItem> items) {
        this.context = context;
        this.rowLayout = rowLayout;
        this.items = items;
    }

    /**
     * The list is held by reference, and notifyDataSetChanged makes the grid read the new one.
     */
    public void setItems(ArrayList<CreationItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /** Frees the thumbnails that the loader keeps in memory. */
    public void releaseImageLoader() {
        ImageLoader.getInstance().clearMemoryCache();
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list is unchanged.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; both its date and its image are set again below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(rowLayout, parent, false);
        CreationItem item = items.get(position);
        ((TextView) view.findViewById(R.id.row_grid_date)).setText(item.getDate());
        ImageLoader.getInstance().displayImage("file://" + item.getPath(),
                (ImageView) view.findViewById(R.id.row_grid_image));
        return view;
    }
}
