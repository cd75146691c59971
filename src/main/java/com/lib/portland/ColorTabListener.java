/*
 * Handles a click on the colour tab of the landscape text editor. It marks the colour icon as
 * active with the textviewcolor background and resets the other five icons to text_no. It then
 * hides the soft keyboard and makes the colour grid the only one visible among the three grids and
 * the options panel. Finally it attaches a TextColorAdapter over StickerIds.colors, with the
 * activity as the callback.
 */
package com.lib.portland;

import android.view.View;

import com.solitude.cut.paste.photo.effect.R;
import com.solitude.cut.paste.photo.effect.StickerIds;

class ColorTabListener implements View.OnClickListener {
    final PasteActLandscape activity;

    ColorTabListener(PasteActLandscape activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.keyboardIcon.setBackgroundResource(R.drawable.text_no);
        activity.fontIcon.setBackgroundResource(R.drawable.text_no);
        activity.colorIcon.setBackgroundResource(R.color.textviewcolor);
        activity.colorBgIcon.setBackgroundResource(R.drawable.text_no);
        activity.alignIcon.setBackgroundResource(R.drawable.text_no);
        activity.doneIcon.setBackgroundResource(R.drawable.text_no);
        PasteActLandscape.hideKeyboard(activity, activity.textEditor);

        activity.fontGrid.setVisibility(View.GONE);
        activity.colorGrid.setVisibility(View.VISIBLE);
        activity.bgGrid.setVisibility(View.GONE);
        activity.textOptionsPanel.setVisibility(View.GONE);

        // A new adapter is built on every click and replaces whatever the activity held in
        // textColorAdapter.
        activity.textColorAdapter = new TextColorAdapter(activity, R.layout.row_sticker_item,
                StickerIds.colors, activity);
        activity.colorGrid.setAdapter(activity.textColorAdapter);
    }
}
