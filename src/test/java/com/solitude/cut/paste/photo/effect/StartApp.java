/*
 * Renders the launcher for inspection by hand: it builds PhotoPickScreen through setup, prints the
 * texts found in its decor view, then draws that same view into an ARGB bitmap and writes it out
 * as a PNG.
 */
package com.solitude.cut.paste.photo.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric (`mvn -q test -Dtest=StartApp`): prints the texts of the
 * launcher's window and draws it to target/PhotoPickScreen.png. Left out of the default run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        PhotoPickScreen screen = Robolectric.buildActivity(PhotoPickScreen.class).setup().get();
        View window = screen.getWindow().getDecorView();
        print(window);
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // The target folder must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/PhotoPickScreen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window drawn to target/PhotoPickScreen.png");
    }

    /**
     * Walks depth first: a TextView prints its class name and text, and a ViewGroup recurses into
     * its children in index order, so buttons, being TextViews, are printed too.
     */
    static void print(View view) {
        if (view instanceof TextView)
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
