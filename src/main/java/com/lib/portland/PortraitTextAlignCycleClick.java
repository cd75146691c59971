/*
 * Cycles the portrait text editor's alignment on each tap and highlights only the align tab.
 * alignMode steps 1 to 2 to 3 and back to 1, setting gravity to left, right and center in turn.
 * The icon is swapped to show the alignment the next tap will apply.
 */
package com.lib.portland;

import android.view.Gravity;
import android.view.View;

import com.solitude.cut.paste.photo.effect.R;

class PortraitTextAlignCycleClick implements View.OnClickListener {
	final PasteActPortrait portrait;

	PortraitTextAlignCycleClick(PasteActPortrait portrait) {
		this.portrait = portrait;
	}

	public void onClick(View v) {
		this.portrait.keyboardIcon.setBackgroundResource(R.drawable.text_no);
		this.portrait.fontIcon.setBackgroundResource(R.drawable.text_no);
		this.portrait.colorIcon.setBackgroundResource(R.drawable.text_no);
		this.portrait.colorBgIcon.setBackgroundResource(R.drawable.text_no);
		this.portrait.alignIcon.setBackgroundResource(R.color.textviewcolor);
		this.portrait.doneIcon.setBackgroundResource(R.drawable.text_no);
		if (this.portrait.alignMode == 1) {
			this.portrait.alignMode = 2;
			this.portrait.textEditor.setGravity(Gravity.LEFT);
			this.portrait.alignIcon.setImageResource(R.drawable.text_align_right);
			return;
		} else if (this.portrait.alignMode == 2) {
			this.portrait.alignMode = 3;
			this.portrait.textEditor.setGravity(Gravity.RIGHT);
			this.portrait.alignIcon.setImageResource(R.drawable.text_align_center);
			return;
		} else if (this.portrait.alignMode == 3) {
			this.portrait.alignMode = 1;
			this.portrait.textEditor.setGravity(Gravity.CENTER);
			this.portrait.alignIcon.setImageResource(R.drawable.text_align_left);
			return;
		} else {
			return;
		}
	}
}
