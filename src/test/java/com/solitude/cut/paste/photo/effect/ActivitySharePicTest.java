/*
 * Robolectric tests of the share screen, which loads the picture named by the static
 * AppConfig.selectedImagePath when it is created and shares it through sharePic. The path is set
 * before the activity is built, because the shown picture is read straight after setup. A readable
 * file is shown at full size and shared as a chooser wrapping an image/png ACTION_SEND whose
 * stream is the file's URI. A missing file gives a toast and an empty image view, and sharing then
 * starts nothing.
 */
package com.solitude.cut.paste.photo.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.lib.saveimage.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ActivitySharePicTest {

    @Test
    public void showsTheSavedPictureAndSharesItAsPng() throws Exception {
        // A 30 by 20 solid red PNG lets the shown bitmap be checked by its width and its colour.
        File file = new File(Environment.getExternalStorageDirectory(), "saved.png");
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppConfig.selectedImagePath = file.getAbsolutePath();

        Activity_SharePic activity = Robolectric.setupActivity(Activity_SharePic.class);
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.share_image))
                .getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(5, 5));

        // A null view is passed, so the share handler must not need the view that was clicked.
        activity.sharePic(null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aMissingFileIsToldAndNothingIsShared() {
        AppConfig.selectedImagePath = new File(Environment.getExternalStorageDirectory(),
                "none.png").getAbsolutePath();

        Activity_SharePic activity = Robolectric.setupActivity(Activity_SharePic.class);
        assertEquals("Image not found", ShadowToast.getTextOfLatestToast());
        assertNull(((ImageView) activity.findViewById(R.id.share_image)).getDrawable());

        activity.sharePic(null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With no file, sharing shows a toast instead of starting an activity.
        assertNotNull(ShadowToast.getLatestToast());
    }
}
