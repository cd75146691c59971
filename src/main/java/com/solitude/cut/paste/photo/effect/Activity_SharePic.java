package com.solitude.cut.paste.photo.effect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lib.saveimage.AppConfig;

import java.io.File;

/**
 * Opened after each save: shows the picture at AppConfig.selectedImagePath and shares it.
 */
public class Activity_SharePic extends Activity {
    File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_pic);
        // String.valueOf turns a null path into the text "null", so an unset path yields a missing
        // file rather than a NullPointerException.
        imageFile = new File(String.valueOf(AppConfig.selectedImagePath));
        if (imageFile.exists()) {
            ((ImageView) findViewById(R.id.share_image))
                    .setImageBitmap(BitmapFactory.decodeFile(imageFile.getAbsolutePath()));
        } else {
            Toast.makeText(this, "Image not found", Toast.LENGTH_SHORT).show();
        }
    }

    public void sharePic(View v) {
        // Checked again at share time, since the file may have been removed after onCreate.
        if (!imageFile.exists()) {
            Toast.makeText(this, "Image not found", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        // The type is fixed to PNG, matching the .png name the save task builds.
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
        startActivity(Intent.createChooser(share, "Share Image"));
    }
}
