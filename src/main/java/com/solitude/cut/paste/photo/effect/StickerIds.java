/*
 * Static arrays shared by the editors' pickers: eight sticker drawable ids, and fourteen colour
 * ints with the two sentinel cells first. Positions in colors matter. TextColorAdapter shows index
 * 0 as an icon instead of its colour, and sizes the grid by the array length, so an appended
 * colour becomes one more cell.
 */
package com.solitude.cut.paste.photo.effect;

import android.graphics.Color;

/**
 * The sticker pictures and the colour cells that the editors' pickers show.
 */
public class StickerIds {
    public static final int[] stickers = {R.drawable.sticker_1, R.drawable.sticker_2,
            R.drawable.sticker_3, R.drawable.sticker_4, R.drawable.sticker_5,
            R.drawable.sticker_6, R.drawable.sticker_7, R.drawable.sticker_8};

    /**
     * The first two cells are not plain colours: the adapters and pick handlers read #123123 as
     * "no colour" and #f2f1f0 as "choose one".
     */
    public static final int[] colors = {Color.parseColor("#123123"), Color.parseColor("#f2f1f0"),
            Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW,
            Color.CYAN, Color.MAGENTA, Color.GRAY, Color.parseColor("#FF8000"),
            Color.parseColor("#800080"), Color.parseColor("#8B4513")};
}
