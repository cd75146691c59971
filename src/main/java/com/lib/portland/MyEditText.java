/*
 * An EditText subclass that adds no behaviour. Its two-argument constructor lets a layout inflate
 * it.
 */
package com.lib.portland;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text dialogs' editor. Its drawing is captured as the text layer.
 */
public class MyEditText extends EditText {
	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
