/*
 * Tab handler for the portrait text dialog's text colour tool. It marks only colorIcon as active,
 * hides the keyboard and makes the colour grid the only visible panel. It then binds a new
 * TextColorAdapter to that grid. The portrait activity serves as the adapter's context and as its
 * PickerListener, so a tapped cell reaches PasteActPortrait.onTextColorSelected through
 * TextColorClickListener.
 */
package com.lib.portland;

import android.view.View;

import com.solitude.cut.paste.photo.effect.R;
import com.solitude.cut.paste.photo.effect.StickerIds;

/**
 * Marks colorIcon as active and shows only the colour grid, hiding the text options.
 */
class PortraitColorTabClick implements View.OnClickListener {
	final PasteActPortrait portrait;

	PortraitColorTabClick(PasteActPortrait portrait) {
		this.portrait = portrait;
	}

	public void onClick(View v) {
		this.portrait.keyboardIcon.setBackgroundResource(R.drawable.text_no);
		this.portrait.fontIcon.setBackgroundResource(R.drawable.text_no);
		this.portrait.colorIcon.setBackgroundResource(R.color.textviewcolor);
		this.portrait.colorBgIcon.setBackgroundResource(R.drawable.text_no);
		this.portrait.alignIcon.setBackgroundResource(R.drawable.text_no);
		this.portrait.doneIcon.setBackgroundResource(R.drawable.text_no);
		// The keyboard is hidden first, so the colour grid is not shown underneath an open
		// keyboard.
		PasteActPortrait.hideKeyboard(this.portrait, this.portrait.textEditor);
		// Each tab handler sets all three grids, so only its own grid stays visible, whichever one
		// was showing before.
		this.portrait.fontGrid.setVisibility(View.GONE);
		this.portrait.colorGrid.setVisibility(View.VISIBLE);
		this.portrait.bgColorGrid.setVisibility(View.GONE);
		// Text options are hidden here, whereas the background colour tab keeps them visible.
		this.portrait.textOptionsLayout.setVisibility(View.GONE);
		// A new adapter is created on every tap and kept in textColorAdapter.
		this.portrait.textColorAdapter = new TextColorAdapter(this.portrait, R.layout.row_sticker_item, StickerIds.colors, this.portrait);
		this.portrait.colorGrid.setAdapter(this.portrait.textColorAdapter);
	}
}
