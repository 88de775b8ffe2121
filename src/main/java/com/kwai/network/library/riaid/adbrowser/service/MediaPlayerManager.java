/*
 * Process-wide singleton holding at most one MediaPlayer. Release stops and frees it if present,
 * then clears the field; both methods lock on the instance.
 */
package com.kwai.network.library.riaid.adbrowser.service;

import android.media.MediaPlayer;

public class MediaPlayerManager {
    public static final MediaPlayerManager INSTANCE = new MediaPlayerManager();
    public MediaPlayer mediaPlayer;

    public synchronized void warmUp() {
    }

    public synchronized void release() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }
}
