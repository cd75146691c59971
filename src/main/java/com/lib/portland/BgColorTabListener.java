/*
 * Switches the landscape text editor to its background tab. Every tab icon except the background
 * one gets the plain drawable, and the keyboard for textEditor is hidden. The font and colour
 * grids are hidden, and the background grid is shown and filled with StickerIds.colors. Each tap
 * rebuilds the grid's contents, so a choice made earlier is not marked.
 */
package com.lib.portland;

import android.view.View;

import com.solitude.cut.paste.photo.effect.R;
import com.solitude.cut.paste.photo.effect.StickerIds;

class BgColorTabListener implements View.OnClickListener {
    final PasteActLandscape activity;

    BgColorTabListener(PasteActLandscape activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.keyboardIcon.setBackgroundResource(R.drawable.text_no);
        activity.fontIcon.setBackgroundResource(R.drawable.text_no);
        activity.colorIcon.setBackgroundResource(R.drawable.text_no);
        // Highlights the background tab and resets the others.
        activity.colorBgIcon.setBackgroundResource(R.color.textviewcolor);
        activity.alignIcon.setBackgroundResource(R.drawable.text_no);
        activity.doneIcon.setBackgroundResource(R.drawable.text_no);
        PasteActLandscape.hideKeyboard(activity, activity.textEditor);

        activity.fontGrid.setVisibility(View.GONE);
        activity.colorGrid.setVisibility(View.GONE);
        // Unlike the colour and font tabs, this tab also shows textOptionsPanel.
        activity.bgGrid.setVisibility(View.VISIBLE);
        activity.textOptionsPanel.setVisibility(View.VISIBLE);

        // A new adapter is built on each click. The activity receives the picks through
        // onBackgroundColorSelected.
        activity.bgColorAdapter = new BgColorAdapter(activity, R.layout.row_sticker_item,
                StickerIds.colors, activity);
        // Setting the adapter makes the grid recreate all of its cells from the new array.
        activity.bgGrid.setAdapter(activity.bgColorAdapter);
    }
}
