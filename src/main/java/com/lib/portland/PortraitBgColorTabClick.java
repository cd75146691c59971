/*
 * Tab handler for the portrait text dialog's background colour tool. It marks only colorBgIcon as
 * active and hides the keyboard for textEditor. It then makes the background colour grid the only
 * visible grid and binds a new BgColorAdapter over StickerIds.colors to it. The portrait activity
 * is passed both as the adapter's context and as its last argument.
 */
package com.lib.portland;

import android.view.View;

import com.solitude.cut.paste.photo.effect.R;
import com.solitude.cut.paste.photo.effect.StickerIds;

/**
 * Marks colorBgIcon as active and shows the background colour grid with the text options.
 */
class PortraitBgColorTabClick implements View.OnClickListener {
	final PasteActPortrait portrait;

	PortraitBgColorTabClick(PasteActPortrait portrait) {
		this.portrait = portrait;
	}

	public void onClick(View v) {
		this.portrait.keyboardIcon.setBackgroundResource(R.drawable.text_no);
		this.portrait.fontIcon.setBackgroundResource(R.drawable.text_no);
		this.portrait.colorIcon.setBackgroundResource(R.drawable.text_no);
		this.portrait.colorBgIcon.setBackgroundResource(R.color.textviewcolor);
		this.portrait.alignIcon.setBackgroundResource(R.drawable.text_no);
		this.portrait.doneIcon.setBackgroundResource(R.drawable.text_no);
		// The keyboard is hidden before the grid is shown, so the grid is not left under an open
		// soft keyboard.
		PasteActPortrait.hideKeyboard(this.portrait, this.portrait.textEditor);
		// All three grids are set on every tab tap, so exactly one stays visible whichever grid
		// was showing before.
		this.portrait.fontGrid.setVisibility(View.GONE);
		this.portrait.colorGrid.setVisibility(View.GONE);
		this.portrait.bgColorGrid.setVisibility(View.VISIBLE);
		// Unlike the text colour tab, this tab leaves textOptionsLayout visible next to the grid.
		this.portrait.textOptionsLayout.setVisibility(View.VISIBLE);
		// A new adapter is built on every tap, replacing the previous one.
		this.portrait.bgColorAdapter = new BgColorAdapter(this.portrait, R.layout.row_sticker_item, StickerIds.colors, this.portrait);
		this.portrait.bgColorGrid.setAdapter(this.portrait.bgColorAdapter);
	}
}
