/*
 * Finishes text entry on the landscape screen, and if the editor is empty it only shows a toast
 * and keeps the dialog open. Otherwise the editor stops taking focus, the done icon is highlighted
 * and the keyboard is hidden. The editor is then captured to a bitmap with captureViewLayout and
 * added to pasteView as a sticker, and the text dialog is dismissed.
 */
package com.lib.portland;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.solitude.cut.paste.photo.effect.R;

class TextDoneListener implements View.OnClickListener {
    final PasteActLandscape activity;

    TextDoneListener(PasteActLandscape activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only a completely empty editor is rejected; text made of spaces counts as text.
        if (activity.textEditor.getText().toString().length() == 0) {
            Toast.makeText(activity, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            // Focusability is switched off and focus cleared before the capture, so the editor
            // stops accepting input once it has become a sticker.
            activity.textEditor.setFocusableInTouchMode(false);
            activity.textEditor.setFocusable(false);
            activity.textEditor.clearFocus();
            activity.keyboardIcon.setBackgroundResource(R.drawable.text_no);
            activity.fontIcon.setBackgroundResource(R.drawable.text_no);
            activity.colorIcon.setBackgroundResource(R.drawable.text_no);
            activity.colorBgIcon.setBackgroundResource(R.drawable.text_no);
            activity.alignIcon.setBackgroundResource(R.drawable.text_no);
            activity.doneIcon.setBackgroundResource(R.color.textviewcolor);
            PasteActLandscape.hideKeyboard(activity, activity.textEditor);
            Bitmap textBitmap = PasteActLandscape.captureViewLayout(activity.textEditor);
            BitmapDrawable textDrawable = new BitmapDrawable(activity.getResources(), textBitmap);
            activity.pasteView.addSticker(activity.getApplicationContext(), textDrawable);
            activity.textDialog.dismiss();
        }
    }
}
