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

public class StickerAdapter extends BaseAdapter 
{
	private int[] stickers;

	private int layoutRes;

	Context context;

	PickerListener listener;
	
    private ImageLoader imageLoader; 
    
	private DisplayImageOptions displayOptions;

	public StickerAdapter(Context context, int layoutRes, int[] stickers,PickerListener listener) 
	{
		this.context = context;
		this.listener = listener;
		this.layoutRes = layoutRes;
		this.stickers = stickers;
		this.imageLoader = ImageLoader.getInstance();

    	// A progress drawable shows while loading, and the platform gallery icon shows for an
    	// empty URI or a failed load.
    	displayOptions = new DisplayImageOptions.Builder() 
		  .showImageOnLoading(R.drawable.progress_dialog_1)
		  .showImageForEmptyUri(android.R.drawable.ic_menu_gallery)  
		  .showImageOnFail(android.R.drawable.ic_menu_gallery)
		  .build()
		  ;
	}

	@Override
	public int getCount() 
	{
		// One cell per resource id; an empty array gives an empty grid.
		return stickers.length;
	}

	@Override
	public Object getItem(int position) 
	{
		// No item object is offered; the sticker id travels on the view instead.
		return null;
	}

	@Override
	public long getItemId(int position) 
	{ 
		return 0;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		convertView = LayoutInflater.from(context).inflate(R.layout.row_sticker_item, parent,false);

		ImageView display = (ImageView) convertView.findViewById(R.id.item_sticker_img);

		// The view's id is replaced by the sticker's drawable resource id, so rows share no layout
		// id after this.
		display.setId(stickers[position]);

		imageLoader.displayImage("drawable://"+stickers[position],display, displayOptions); 
		
		display.setOnClickListener(new ImageViewClickListener(this,display));
		
		return convertView;
	}
}
