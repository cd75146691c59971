/*
 * Sets the portrait background image view's background to paste_port_big_4 when this option is
 * tapped, replacing any earlier choice.
 */
package com.lib.portland;

import android.view.View;

import com.solitude.cut.paste.photo.effect.R;

class PortraitBackground4Click implements View.OnClickListener {
	final PasteActPortrait portrait;

	PortraitBackground4Click(PasteActPortrait portrait) {
		this.portrait = portrait;
	}

	public void onClick(View v) {
		this.portrait.bgImageView.setBackgroundResource(R.drawable.paste_port_big_4);
	}
}
