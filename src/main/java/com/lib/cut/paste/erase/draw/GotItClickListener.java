/*
 * Closes the help dialog for good: it stores false under the preference key, dismisses the dialog,
 * clears the static showHelp flag and lets the activity continue.
 */
package com.lib.cut.paste.erase.draw;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

class GotItClickListener implements View.OnClickListener {
    final HelpDialogListener owner;
    final Dialog dialog;

    GotItClickListener(HelpDialogListener helpDialogListener, Dialog dialog) {
        owner = helpDialogListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = owner.activity.preferences.edit();
        editor.putBoolean("dialogornot13", false);
        // commit writes synchronously, so the stored value is saved before continueAfterHelp runs.
        editor.commit();
        dialog.dismiss();
        EraserAct1.showHelp = false;
        owner.activity.continueAfterHelp();
    }
}
