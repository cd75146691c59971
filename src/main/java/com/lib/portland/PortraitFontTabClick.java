/*
 * Switches the portrait text panel to the font tab. It highlights only the font icon, hides the
 * keyboard, and shows the font grid while hiding both color grids and the options layout.
 */
package com.lib.portland;

import android.view.View;

import com.solitude.cut.paste.photo.effect.R;

class PortraitFontTabClick implements View.OnClickListener {
	final PasteActPortrait portrait;

	PortraitFontTabClick(PasteActPortrait portrait) {
		this.portrait = portrait;
	}

	public void onClick(View v) {
		this.portrait.keyboardIcon.setBackgroundResource(R.drawable.text_no);
		this.portrait.fontIcon.setBackgroundResource(R.color.textviewcolor);
		this.portrait.colorIcon.setBackgroundResource(R.drawable.text_no);
		this.portrait.colorBgIcon.setBackgroundResource(R.drawable.text_no);
		this.portrait.alignIcon.setBackgroundResource(R.drawable.text_no);
		this.portrait.doneIcon.setBackgroundResource(R.drawable.text_no);
		PasteActPortrait.hideKeyboard(this.portrait, this.portrait.textEditor);
		this.portrait.fontGrid.setVisibility(View.VISIBLE);
		this.portrait.colorGrid.setVisibility(View.GONE);
		this.portrait.bgColorGrid.setVisibility(View.GONE);
		this.portrait.textOptionsLayout.setVisibility(View.GONE);
		// A new FontAdapter is built from fontPaths on every tap and replaces the previous one.
		// The activity is passed as its listener.
		this.portrait.fontAdapter = new FontAdapter(this.portrait, R.layout.row_grid_font, this.portrait.fontPaths, this.portrait);
		this.portrait.fontGrid.setAdapter(this.portrait.fontAdapter);
	}
}
