/*
 * Marks the keyboard tab as active on the portrait text panel and resets the other five tab icons
 * to the unselected drawable, so only one tab looks highlighted. It then toggles the soft keyboard
 * through InputMethodManager, passing SHOW_FORCED as the show flag and HIDE_IMPLICIT_ONLY as the
 * hide flag.
 */
package com.lib.portland;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solitude.cut.paste.photo.effect.R;

class PortraitKeyboardToggleClick implements View.OnClickListener {
	final PasteActPortrait portrait;

	PortraitKeyboardToggleClick(PasteActPortrait portrait) {
		this.portrait = portrait;
	}

	public void onClick(View v) {
		this.portrait.keyboardIcon.setBackgroundResource(R.color.textviewcolor);
		this.portrait.fontIcon.setBackgroundResource(R.drawable.text_no);
		this.portrait.colorIcon.setBackgroundResource(R.drawable.text_no);
		this.portrait.colorBgIcon.setBackgroundResource(R.drawable.text_no);
		this.portrait.alignIcon.setBackgroundResource(R.drawable.text_no);
		this.portrait.doneIcon.setBackgroundResource(R.drawable.text_no);
		((InputMethodManager) this.portrait.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
}
