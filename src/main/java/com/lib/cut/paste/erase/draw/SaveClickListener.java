/*
 * Click handler that forwards to the feather activity's onSaveClick, which holds the save logic.
 */
package com.lib.cut.paste.erase.draw;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final FethersAct activity;

    SaveClickListener(FethersAct fethersAct) {
        activity = fethersAct;
    }

    @Override
    public void onClick(View view) {
        activity.onSaveClick();
    }
}
