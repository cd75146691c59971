/*
 * Handles a click on the font tab of the landscape text editor, highlighting the font icon with
 * textviewcolor and resetting the other five icons to text_no. It hides the keyboard and makes the
 * font grid the only visible one of the three grids and the options panel. It then attaches a new
 * FontAdapter over the activity's fontPaths, with the activity as the picker.
 */
package com.lib.portland;

import android.view.View;

import com.solitude.cut.paste.photo.effect.R;

class FontTabListener implements View.OnClickListener {
    final PasteActLandscape activity;

    FontTabListener(PasteActLandscape activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.keyboardIcon.setBackgroundResource(R.drawable.text_no);
        activity.fontIcon.setBackgroundResource(R.color.textviewcolor);
        activity.colorIcon.setBackgroundResource(R.drawable.text_no);
        activity.colorBgIcon.setBackgroundResource(R.drawable.text_no);
        activity.alignIcon.setBackgroundResource(R.drawable.text_no);
        activity.doneIcon.setBackgroundResource(R.drawable.text_no);
        PasteActLandscape.hideKeyboard(activity, activity.textEditor);

        activity.fontGrid.setVisibility(View.VISIBLE);
        activity.colorGrid.setVisibility(View.GONE);
        activity.bgGrid.setVisibility(View.GONE);
        activity.textOptionsPanel.setVisibility(View.GONE);

        activity.fontAdapter = new FontAdapter(activity, R.layout.row_grid_font, activity.fontPaths, activity);
        activity.fontGrid.setAdapter(activity.fontAdapter);
    }
}
