/*
 * Start screen. onCreate seeds the tut preference, and pickPhoto opens the gallery picker under
 * request code 1. onActivityResult then passes the chosen image URI to EraserAct1 as its intent
 * data. The other four buttons start PasteActPortrait, PasteActLandscape, Act_Main and
 * EchoMirrorAct directly, with no result expected.
 */
package com.solitude.cut.paste.photo.effect;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;

import com.lib.blender.Act_Main;
import com.lib.crazymirror.EchoMirrorAct;
import com.lib.cut.paste.erase.draw.EraserAct1;
import com.lib.portland.PasteActLandscape;
import com.lib.portland.PasteActPortrait;

/**
 * The launcher: a picked photo goes to the eraser; the other buttons open the editors.
 */
public class PhotoPickScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_pick_screen);
        // On the app's first start the blender's tour begins at its first step.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Checking contains, rather than reading with a default, keeps a stored step from being
        // reset to 0 on later starts. apply writes in the background.
        if (!preferences.contains("tut"))
            preferences.edit().putInt("tut", 0).apply();
    }

    public void pickPhoto(View v) {
        // ACTION_PICK on the external images URI lets the user choose from the media store. The
        // picked item's URI returns as the result intent's data.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }

    public void openPortraitEditor(View v) {
        startActivity(new Intent(this, PasteActPortrait.class));
    }

    public void openLandscapeEditor(View v) {
        startActivity(new Intent(this, PasteActLandscape.class));
    }

    public void openBlender(View v) {
        startActivity(new Intent(this, Act_Main.class));
    }

    public void openMirror(View v) {
        startActivity(new Intent(this, EchoMirrorAct.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks are needed: a cancelled pick returns RESULT_CANCELED and may carry no
        // data, and in that case nothing starts.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null)
            startActivity(new Intent(this, EraserAct1.class).setData(data.getData()));
    }
}
