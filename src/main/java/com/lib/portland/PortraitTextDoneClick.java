/*
 * Turns the portrait editor's text into an image sticker on the canvas. Empty text is rejected
 * with a toast. Otherwise the editor stops taking focus, only the done tab is highlighted and the
 * keyboard is hidden. The editor view is then captured as a bitmap, added to the paste view, and
 * the text dialog is dismissed.
 */
package com.lib.portland;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.solitude.cut.paste.photo.effect.R;

class PortraitTextDoneClick implements View.OnClickListener {
	final PasteActPortrait portrait;

	PortraitTextDoneClick(PasteActPortrait portrait) {
		this.portrait = portrait;
	}

	public void onClick(View v) {
		// Only the string length is checked, so text made of spaces alone still passes.
		if (this.portrait.textEditor.getText().toString().length() == 0) {
			Toast.makeText(this.portrait, "Please Add Text", Toast.LENGTH_SHORT).show();
			return;
		}
		this.portrait.textEditor.setFocusableInTouchMode(false);
		this.portrait.textEditor.setFocusable(false);
		this.portrait.textEditor.clearFocus();
		this.portrait.keyboardIcon.setBackgroundResource(R.drawable.text_no);
		this.portrait.fontIcon.setBackgroundResource(R.drawable.text_no);
		this.portrait.colorIcon.setBackgroundResource(R.drawable.text_no);
		this.portrait.colorBgIcon.setBackgroundResource(R.drawable.text_no);
		this.portrait.alignIcon.setBackgroundResource(R.drawable.text_no);
		this.portrait.doneIcon.setBackgroundResource(R.color.textviewcolor);
		PasteActPortrait.hideKeyboard(this.portrait, this.portrait.textEditor);
		BitmapDrawable textBitmapDrawable = new BitmapDrawable(this.portrait.getResources(), PasteActPortrait.captureViewLayout(this.portrait.textEditor));
		this.portrait.pasteView.addSticker(this.portrait.getApplicationContext(), textBitmapDrawable);
		this.portrait.textDialog.dismiss();
	}
}
