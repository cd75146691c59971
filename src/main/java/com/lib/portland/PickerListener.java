/*
 * Callback interface through which the picker grids report a tap to the editor, with one method
 * per grid.
 */
package com.lib.portland;

/**
 * Receives the picks of the sticker, font and colour grids. The colour values come from the
 * cells' view ids.
 */
public interface PickerListener {
	void onStickerSelected(int stickerId);

	/**
	 * The font arrives as Object, so the implementer casts it to the type it expects.
	 */
	void onFontSelected(Object font);

	void onTextColorSelected(int color);

	void onBackgroundColorSelected(int color);
}
