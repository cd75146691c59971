/*
 * Forwards a tap on a sticker thumbnail to the adapter's listener, passing the id of the captured
 * thumbnail view rather than the clicked view's id.
 */
package com.lib.portland;

import android.view.View;
import android.widget.ImageView;

class ImageViewClickListener implements View.OnClickListener {
	private final ImageView imageView;
	final StickerAdapter host;

	ImageViewClickListener(StickerAdapter host, ImageView imageView) {
		this.host = host;
		this.imageView = imageView;
	}

	public void onClick(View v) {
		this.host.listener.onStickerSelected(this.imageView.getId());
	}
}
