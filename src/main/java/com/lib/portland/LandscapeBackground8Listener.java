/*
 * Sets pasteBgImage's background to paste_land_big_8 on click, replacing whichever landscape
 * background was applied before.
 */
package com.lib.portland;

import android.view.View;

import com.solitude.cut.paste.photo.effect.R;

class LandscapeBackground8Listener implements View.OnClickListener {
    final PasteActLandscape activity;

    LandscapeBackground8Listener(PasteActLandscape activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pasteBgImage.setBackgroundResource(R.drawable.paste_land_big_8);
    }
}
