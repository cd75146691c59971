/*
 * Wraps one non-cancellable ProgressDialog: callers set a message, show it, and later dismiss it.
 */
package com.lib.saveimage;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinner dialog that the save tasks open while they work. Back cannot close it.
 */
public class ProgressDialogHelper {
    private final ProgressDialog dialog;

    public ProgressDialogHelper(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
    }

    public void setMessage(String message) {
        dialog.setMessage(message);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // The isShowing check makes a second dismiss, or one before show, do nothing.
        if (dialog.isShowing())
            dialog.dismiss();
    }
}
