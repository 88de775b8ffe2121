/*
 * Plays a video through Android's MediaPlayer and forwards the player's events to the listener
 * fields it inherits. The order of calls matters: the data source must be set before prepare,
 * prepare only starts loading in the background, and start is valid once the prepared listener has
 * fired. A failure inside prepare reaches the error listener the same way a playback error does,
 * as MEDIA_ERROR_UNKNOWN with extra MEDIA_ERROR_IO.
 */
package com.kwai.network.library.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.kwai.network.library.log.api.Logger;

import java.io.IOException;

/**
 * The video player over Android's own MediaPlayer: prepare loads the data source and prepares it
 * in the background, and the MediaPlayer's events reach the listeners of VideoPlayer.
 */
public class ExoMediaPlayer extends VideoPlayer {
    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();

    public ExoMediaPlayer(@NonNull Context context) {
        this.context = context;
        // Each listener field is read when its event fires, so listeners may be set or replaced
        // after construction, and a null one simply drops the event.
        mediaPlayer.setOnPreparedListener(mp -> {
            if (preparedListener != null) {
                preparedListener.onPrepared(this);
            }
        });
        // the end of the playback is both its completion and a playback end
        mediaPlayer.setOnCompletionListener(mp -> {
            if (completionListener != null) {
                completionListener.onCompletion(this);
            }
            if (playbackEndListener != null) {
                playbackEndListener.onPlaybackEnd(this);
            }
        });
        // The listener's answer is returned to MediaPlayer; when it is false or no error listener
        // is set, MediaPlayer goes on to call the completion callback, so completion and playback
        // end also fire after the error.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> onError(what, extra));
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (videoSizeChangedListener != null) {
                videoSizeChangedListener.onVideoSizeChanged(this, width, height, 1, 1);
            }
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            // Only the first rendered video frame is passed on; other info codes such as buffering
            // are dropped.
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && renderStartListener != null) {
                renderStartListener.onRenderStart(this);
            }
            return false;
        });
        mediaPlayer.setOnSeekCompleteListener(mp -> {
            if (seekCompleteListener != null) {
                seekCompleteListener.onSeekComplete(this);
            }
        });
    }

    private boolean onError(int what, int extra) {
        return errorListener != null && errorListener.onError(this, what, extra);
    }

    @Override
    public void prepare() {
        String path = getPlayPath(context);
        try {
            // A missing path is thrown as an IOException so that it takes the same catch path, log
            // and error report as a setDataSource failure.
            if (path == null) {
                throw new IOException("the data source has no url");
            }
            // A cached file path parses to a Uri with no scheme, which MediaPlayer opens as a
            // local file, while a url is streamed.
            mediaPlayer.setDataSource(context, Uri.parse(path));
            // Returns at once; playback may begin only after the prepared listener has fired,
            // since starting earlier is an illegal state for MediaPlayer.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Logger.warn("ExoMediaPlayer", "prepare of " + path + " failed: " + e);
            onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    @Override
    public void start() {
        mediaPlayer.start();
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public void seekTo(long millis) {
        // The int cast keeps positions only up to Integer.MAX_VALUE milliseconds, about 24.8 days.
        mediaPlayer.seekTo((int) millis);
    }

    @Override
    public void release() {
        mediaPlayer.release();
    }

    @Override
    public void setVolume(float left, float right) {
        mediaPlayer.setVolume(left, right);
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mediaPlayer.getVideoHeight();
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }
}
