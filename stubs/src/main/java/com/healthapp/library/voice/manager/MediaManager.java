package com.healthapp.library.voice.manager;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * Stands in for com.healthapp.library.voice.manager.MediaManager (voice library that no registry
 * serves): plays one sound file at a time with a MediaPlayer; pause/resume follow the screen's
 * life and release frees the player.
 */
public class MediaManager {
    private static final String TAG = "MediaManager";
    private static MediaPlayer sPlayer;
    private static boolean sPaused;

    /** Plays the file at filePath from the start, stopping whatever was playing. */
    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (sPlayer == null) {
            sPlayer = new MediaPlayer();
            sPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mp.reset();
                    return false;
                }
            });
        } else {
            sPlayer.reset();
        }
        sPaused = false;
        try {
            sPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            sPlayer.setOnCompletionListener(onCompletionListener);
            sPlayer.setDataSource(filePath);
            sPlayer.prepare();
            sPlayer.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot play " + filePath, e);
            sPlayer.reset();
        }
    }

    public static void pause() {
        if (sPlayer != null && sPlayer.isPlaying()) {
            sPlayer.pause();
            sPaused = true;
        }
    }

    public static void resume() {
        if (sPlayer != null && sPaused) {
            sPlayer.start();
            sPaused = false;
        }
    }

    public static void release() {
        if (sPlayer != null) {
            sPlayer.release();
            sPlayer = null;
        }
        sPaused = false;
    }
}
