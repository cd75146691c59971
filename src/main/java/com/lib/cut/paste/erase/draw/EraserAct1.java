/*
 * Runs the cut-out screen. It fades in, waits for window focus to learn the background size, then
 * loads the picked picture, scaled to fit, into a DrawView in drawLayout. Tool buttons set the
 * view's mode; undo, redo, reset and save call DrawView directly; each seek bar gets its own
 * listener. DrawView reports back through ActionCallback and UndoRedoCallback, and the resulting
 * view updates go through runOnUiThread. Saving passes the cut-out through the static cutBitmap to
 * FethersAct.
 */
package com.lib.cut.paste.erase.draw;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.lib.saveimage.AppConfig;
import com.solitude.cut.paste.photo.effect.R;

/**
 * Cuts a figure out of the picture in the intent's data Uri. On first use a tutorial leads through
 * the tools: erase, auto, zoom, then lasso and restore; the help dialog's button ends it.
 */
public class EraserAct1 extends Activity {
    /**
     * Static so that FethersAct can read it in its onCreate.
     */
    static Bitmap cutBitmap;
    static Bitmap backgroundBitmap;
    /**
     * Tutorial flag, read from the default preferences on every onCreate.
     */
    static boolean showHelp;
    SharedPreferences preferences;
    DrawView drawView;
    FrameLayout drawLayout;
    ImageView backgroundView;
    /**
     * Stays 0 until the first focused window, which makes onWindowFocusChanged run the load only
     * once.
     */
    int backgroundWidth;
    int backgroundHeight;
    ImageView undoButton, redoButton;
    TextView undoCount, redoCount;
    PopupWindow undoPopup, redoPopup;
    /**
     * selectTool opens the erase help only while this is null.
     */
    Dialog currentDialog;
    View progressView, fadingView, helpOverlay;
    View introHint, eraseHint, autoHint, zoomHint, toolsHint, touchHint, actionHint;
    View eraseHighlight, autoHighlight, restoreHighlight, zoomHighlight;
    View undoHighlight, redoHighlight, resetHighlight, saveHighlight;
    View eraseButton, autoButton, lassoButton, restoreButton, zoomButton;
    Animation pulseAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eraser_screen);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to true, so the tutorial shows when the key has never been stored.
        showHelp = preferences.getBoolean("dialogornot13", true);
        drawLayout = findViewById(R.id.drawLayout);
        backgroundView = findViewById(R.id.backgroundView);
        undoButton = findViewById(R.id.undoButton);
        redoButton = findViewById(R.id.redoButton);
        undoCount = findViewById(R.id.undoCount);
        redoCount = findViewById(R.id.redoCount);
        progressView = findViewById(R.id.progressView);
        fadingView = findViewById(R.id.fadingView);
        helpOverlay = findViewById(R.id.helpOverlay);
        introHint = findViewById(R.id.introHint);
        eraseHint = findViewById(R.id.eraseHint);
        autoHint = findViewById(R.id.autoHint);
        zoomHint = findViewById(R.id.zoomHint);
        toolsHint = findViewById(R.id.toolsHint);
        touchHint = findViewById(R.id.touchHint);
        actionHint = findViewById(R.id.actionHint);
        eraseHighlight = findViewById(R.id.eraseHighlight);
        autoHighlight = findViewById(R.id.autoHighlight);
        restoreHighlight = findViewById(R.id.restoreHighlight);
        zoomHighlight = findViewById(R.id.zoomHighlight);
        undoHighlight = findViewById(R.id.undoHighlight);
        redoHighlight = findViewById(R.id.redoHighlight);
        resetHighlight = findViewById(R.id.resetHighlight);
        saveHighlight = findViewById(R.id.saveHighlight);
        eraseButton = findViewById(R.id.eraseButton);
        autoButton = findViewById(R.id.autoButton);
        lassoButton = findViewById(R.id.lassoButton);
        restoreButton = findViewById(R.id.restoreButton);
        zoomButton = findViewById(R.id.zoomButton);
        ((SeekBar) findViewById(R.id.radiusSeek)).setOnSeekBarChangeListener(new RadiusSeekBarListener(this));
        ((SeekBar) findViewById(R.id.offsetSeek)).setOnSeekBarChangeListener(new OffsetSeekBarListener(this));
        ((SeekBar) findViewById(R.id.thresholdSeek)).setOnSeekBarChangeListener(new ThresholdSeekBarListener(this));

        // Shared pulse for hints: alpha goes from 1 to 0.2 over 600 ms, reverses, and repeats
        // until clearAnimation is called.
        pulseAnimation = new AlphaAnimation(1f, 0.2f);
        pulseAnimation.setDuration(600);
        pulseAnimation.setRepeatMode(Animation.REVERSE);
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        // The overlay takes every touch while the screen fades in and while help is open.
        helpOverlay.setOnTouchListener(new ConsumeTouchListener(this));
        Animation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(800);
        fade.setAnimationListener(new FadeAnimationListener(this));
        fadingView.startAnimation(fade);
        Animation panel = AnimationUtils.loadAnimation(this, R.drawable.selector_1);
        // Delayed by the fade's 800 ms, so the panel starts moving as the fade ends.
        panel.setStartOffset(800);
        panel.setAnimationListener(new PanelAnimationEndListener(this));
        findViewById(R.id.bottomPanel).startAnimation(panel);
        if (showHelp) {
            // The tutorial enables each tool in its turn; lasso stays free for its step after zoom.
            for (View tool : new View[]{eraseButton, autoButton, restoreButton, zoomButton})
                tool.setEnabled(false);
            // The intro hint is the first step; later hints appear from selectTool and the
            // tutorial listener.
            introHint.setVisibility(View.VISIBLE);
            introHint.startAnimation(pulseAnimation);
            VideoView helpVideo = findViewById(R.id.helpVideo);
            // The clip is set only in tutorial mode; the prepared listener handles playback.
            helpVideo.setOnPreparedListener(new PlayOnPreparedListener(this));
            helpVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.help_clip));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The picture is fitted to the background, whose size is known once the window shows.
        if (hasFocus && backgroundWidth == 0) {
            backgroundWidth = backgroundView.getWidth();
            backgroundHeight = backgroundView.getHeight();
            // Posted, so loading runs on the UI thread after this focus callback returns.
            backgroundView.post(new LoadImageRunnable(this));
        }
    }

    /**
     * A picture larger than the background is scaled down to fit it. A missing or unreadable
     * picture closes the screen.
     */
    void loadImage(Uri uri) {
        try {
            // openInputStream throws for a Uri it cannot open, and decodeStream returns null for
            // data it cannot read. Both reach the catch, the null through getWidth.
            Bitmap picked = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
            // For example, a 1080x1500 background and a 2160x1500 picture give min(0.5, 1.0) =
            // 0.5, producing a 1080x750 bitmap. A 500x400 picture keeps scale 1, because the outer
            // min caps the scale at 1.
            float scale = Math.min(1f, Math.min((float) backgroundWidth / picked.getWidth(),
                    (float) backgroundHeight / picked.getHeight()));
            picked = Bitmap.createScaledBitmap(picked, Math.round(picked.getWidth() * scale),
                    Math.round(picked.getHeight() * scale), true);
            drawView = new DrawView(this, picked);
            // Tutorial mode gets ActionListener and otherwise ActionCompletionListener.
            // continueAfterHelp switches to the latter.
            drawView.actionCallback = showHelp ? new ActionListener(this) : new ActionCompletionListener(this);
            drawView.undoRedoCallback = new UndoRedoListener(this);
            // Index 1 places the view above the layout's first child and below any later ones. Its
            // size is the scaled bitmap's, centred.
            drawLayout.addView(drawView, 1, new FrameLayout.LayoutParams(picked.getWidth(),
                    picked.getHeight(), Gravity.CENTER));
        } catch (Exception e) {
            Toast.makeText(this, "Picture not found", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    void handleActionCompleted(int action) {
        // runOnUiThread runs at once on the UI thread and posts from other threads, so calls made
        // from the auto erase's thread also reach the views on the UI thread.
        runOnUiThread(new StateAnimationRunnable(this, action));
    }

    void continueAfterHelp() {
        // drawView is still null if the picture has not loaded yet.
        if (drawView != null)
            drawView.actionCallback = new ActionCompletionListener(this);
        helpOverlay.setVisibility(View.INVISIBLE);
        for (View hint : new View[]{introHint, eraseHint, autoHint, zoomHint, toolsHint, actionHint}) {
            hint.setVisibility(View.GONE);
            hint.clearAnimation();
        }
        for (View highlight : new View[]{eraseHighlight, autoHighlight, restoreHighlight, zoomHighlight,
                undoHighlight, redoHighlight, resetHighlight, saveHighlight})
            highlight.clearAnimation();
        // Ends the tutorial lock on every tool; lassoButton was never disabled.
        for (View tool : new View[]{eraseButton, autoButton, lassoButton, restoreButton, zoomButton})
            tool.setEnabled(true);
    }

    void updateUndoRedoButton(ImageView button, int count, TextView label, int backgroundRes, boolean enabled) {
        // Same thread hand-off as handleActionCompleted, because UndoRedoCallback calls come from
        // whatever thread changed the stacks.
        runOnUiThread(new ButtonUpdateRunnable(this, button, backgroundRes, enabled, label, count));
    }

    /**
     * Linked to the tool buttons. drawView exists only after loadImage succeeds.
     */
    public void selectTool(View v) {
        switch (v.getId()) {
            case R.id.eraseButton:
                drawView.mode = 1;
                // isManualHelpShown reads the flag that DontShowAgainListener stores inverted, so
                // checking the box stops this dialog.
                if (currentDialog == null && AppConfig.isManualHelpShown(this))
                    showEraseHelp();
                break;
            case R.id.lassoButton:
                drawView.mode = 2;
                break;
            case R.id.restoreButton:
                drawView.mode = 3;
                break;
            case R.id.autoButton:
                drawView.mode = 4;
                break;
            case R.id.zoomButton:
                drawView.mode = 5;
                // Zoom returns early, so it shows touchHint instead of actionHint, and does so
                // outside the tutorial as well.
                touchHint.setVisibility(View.VISIBLE);
                return;
        }
        // In the tutorial, every other tool choice shows the pulsing action hint.
        if (showHelp) {
            actionHint.setVisibility(View.VISIBLE);
            actionHint.startAnimation(pulseAnimation);
        }
    }

    private void showEraseHelp() {
        CheckBox dontShow = new CheckBox(this);
        dontShow.setText("Don't show again");
        dontShow.setOnCheckedChangeListener(new DontShowAgainListener(this));
        // Kept in currentDialog so selectTool can tell that a help dialog is open.
        currentDialog = new AlertDialog.Builder(this)
                .setMessage("Rub over what you want to remove. The offset bar lifts the brush above your finger.")
                .setView(dontShow)
                .setPositiveButton("OK", new DismissDialogListener(this))
                .create();
        currentDialog.setOnDismissListener(new ClearDialogOnDismissListener(this));
        currentDialog.show();
    }

    public void undo(View v) {
        drawView.undo();
    }

    public void redo(View v) {
        drawView.redo();
    }

    public void reset(View v) {
        drawView.reset();
    }

    public void save(View v) {
        finishCut(drawView.getCutBitmap());
    }

    public void showHelpDialog(View v) {
        new HelpDialogListener(this).showHelpDialog(v);
    }

    /**
     * The done step; EraserActivity hands the cut-out back to its caller instead.
     */
    protected void finishCut(Bitmap bitmap) {
        // Must be set before startActivity, because FethersAct reads it in onCreate.
        cutBitmap = bitmap;
        startActivity(new Intent(this, FethersAct.class));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key only opens this question.
        new AlertDialog.Builder(this)
                .setMessage("Are you sure want to go back ?")
                .setPositiveButton("Yes", new ReturnToPickListener(this))
                .setNegativeButton("No", new CancelDialogListener(this))
                .create()
                .show();
    }
}
