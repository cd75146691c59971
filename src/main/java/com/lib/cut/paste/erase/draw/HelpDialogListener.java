/*
 * Shows the help dialog after resetting the eraser screen's hints. Closing is left to
 * GotItClickListener, because the dialog cannot be cancelled.
 */
package com.lib.cut.paste.erase.draw;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.solitude.cut.paste.photo.effect.R;

class HelpDialogListener implements HelpDialogCallback {
    final EraserAct1 activity;

    HelpDialogListener(EraserAct1 eraserAct1) {
        activity = eraserAct1;
    }

    @Override
    public void onHelpClosed(View view) {
    }

    @Override
    public void showHelpDialog(View view) {
        activity.helpOverlay.setVisibility(View.VISIBLE);
        activity.fadingView.setVisibility(View.GONE);
        activity.actionHint.setVisibility(View.GONE);
        // clearAnimation stops any pulse running on the hint; setting it to GONE alone would leave
        // the animation attached.
        activity.actionHint.clearAnimation();
        // Uses the device default dialog theme on API 14 and later, and the older Theme_Dialog
        // below that.
        Dialog dialog = new Dialog(
                activity,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? android.R.style.Theme_DeviceDefault_Dialog
                        : android.R.style.Theme_Dialog);
        // requestFeature must come before setContentView, otherwise the window throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.help_dialog);
        // Not cancelable, so back presses and outside taps do nothing and only the gotit button
        // closes it.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.gotit).setOnClickListener(
                new GotItClickListener(this, dialog));
        dialog.show();
    }
}
