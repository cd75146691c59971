/*
 * Checks the launcher's editor buttons: they share the pick button's parent, and children 1 to 4,
 * in order, must start the portrait paste editor, the landscape paste editor, Act_Main and
 * EchoMirrorAct.
 */
package com.solitude.cut.paste.photo.effect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.lib.blender.Act_Main;
import com.lib.crazymirror.EchoMirrorAct;
import com.lib.portland.PasteActLandscape;
import com.lib.portland.PasteActPortrait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickScreenTest {

    @Test
    public void eachEditorButtonOpensItsEditor() {
        PhotoPickScreen screen = Robolectric.setupActivity(PhotoPickScreen.class);
        ViewGroup buttons = (ViewGroup) screen.findViewById(R.id.pickButton).getParent();
        Class<?>[] editors = {PasteActPortrait.class, PasteActLandscape.class, Act_Main.class,
                EchoMirrorAct.class};
        for (int i = 0; i < editors.length; i++) {
            // The offset of one means child 0 of the row is never pressed.
            buttons.getChildAt(i + 1).performClick();
            assertEquals(editors[i].getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
