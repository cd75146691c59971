package com.lib.portland;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.solitude.cut.paste.photo.effect.R;

/**
 * Grid adapter over drawable resource ids. Each cell's ImageView takes the sticker's resource id
 * as its view id.
 */
public class StickerAdapter extends BaseAdapter 
{
	private int[] stickers;

	private int layoutRes;

	Context context;

	PickerListener listener;
	
    private g_2 imageLoader; 
    
	private d_2 displayOptions;

	public StickerAdapter(Context context, int layoutRes, int[] stickers,PickerListener listener) 
	{
		this.context = context;
		this.listener = listener;
		this.layoutRes = layoutRes;
		this.stickers = stickers;
		this.imageLoader = g_2.a();

    	displayOptions = new f_2() 
		  .b(R.drawable.progress_dialog_1)
		  .d(android.R.drawable.ic_menu_gallery)  
		  .c(android.R.drawable.ic_menu_gallery)
		  .c()
		  ;
	}

	@Override
	public int getCount() 
	{
		return stickers.length;
	}

	@Override
	public Object getItem(int arg0) 
	{
		// getItem and getItemId return fixed values. Only getCount and getView depend on the
		// position.
		return null;
	}

	@Override
	public long getItemId(int arg0) 
	{ 
		return 0;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		convertView = LayoutInflater.from(context).inflate(R.layout.row_sticker_item, parent,false);

		ImageView display = (ImageView) convertView.findViewById(R.id.item_sticker_img);

		display.setId(stickers[position]);

		imageLoader.a("drawable://"+stickers[position],display, displayOptions); 
		
		display.setOnClickListener(new ImageViewClickListener(this,display));
		
		return convertView;
	}
}
