/*
 * Handles the align tab of the landscape text editor. It highlights the align icon and resets the
 * other five, then steps the editor's gravity through a three-state cycle kept in the activity's
 * cropMode field.
 */
package com.lib.portland;

import android.view.Gravity;
import android.view.View;

import com.solitude.cut.paste.photo.effect.R;

class TextAlignListener implements View.OnClickListener {
    final PasteActLandscape activity;

    TextAlignListener(PasteActLandscape activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.keyboardIcon.setBackgroundResource(R.drawable.text_no);
        activity.fontIcon.setBackgroundResource(R.drawable.text_no);
        activity.colorIcon.setBackgroundResource(R.drawable.text_no);
        activity.colorBgIcon.setBackgroundResource(R.drawable.text_no);
        activity.alignIcon.setBackgroundResource(R.color.textviewcolor);
        activity.doneIcon.setBackgroundResource(R.drawable.text_no);
        // cycles center -> left -> right; the icon shows the next alignment
        if (activity.cropMode == 1) {
            // State 1 is centred; one click moves to 2, applies LEFT gravity and shows the
            // right-align icon as the next choice.
            activity.cropMode = 2;
            activity.textEditor.setGravity(Gravity.LEFT);
            activity.alignIcon.setImageResource(R.drawable.text_align_right);
        } else if (activity.cropMode == 2) {
            activity.cropMode = 3;
            activity.textEditor.setGravity(Gravity.RIGHT);
            activity.alignIcon.setImageResource(R.drawable.text_align_center);
        } else if (activity.cropMode == 3) {
            // From right (3) the cycle wraps back to 1 and centred. A cropMode outside 1 to 3
            // matches no branch, so only the icon backgrounds change.
            activity.cropMode = 1;
            activity.textEditor.setGravity(Gravity.CENTER);
            activity.alignIcon.setImageResource(R.drawable.text_align_left);
        }
    }
}
