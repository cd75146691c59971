/*
 * Starts playback as soon as the media player finishes preparing, since start is only valid once
 * the player is prepared.
 */
package com.lib.cut.paste.erase.draw;

import android.media.MediaPlayer;

class PlayOnPreparedListener implements MediaPlayer.OnPreparedListener {
    final EraserAct1 activity;

    PlayOnPreparedListener(EraserAct1 eraserAct1) {
        activity = eraserAct1;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
