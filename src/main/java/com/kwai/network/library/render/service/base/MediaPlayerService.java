package com.kwai.network.library.render.service.base;

import android.view.Surface;

import androidx.annotation.NonNull;

/**
 * The video player service of a render, the view service that a host creates for its page: plays
 * a video's url or manifest on a surface and tells its listeners how the playback goes.
 */
public interface MediaPlayerService extends ViewService {
    void setVolume(float left, float right);

    /**
     * In milliseconds, the same unit as getCurrentPosition and getDuration.
     */
    void seekTo(long millis);

    void setSurface(@NonNull Surface surface);

    boolean isPlaying();

    void pause();

    int getVideoWidth();

    int getVideoHeight();

    void prepare();

    long getCurrentPosition();

    long getDuration();

    void release();

    void start();

    /**
     * The video is given either by url or by manifest.
     */
    void setDataSource(String url, String manifest);

    void setPreparedListener(@NonNull PreparedListener listener);

    void setCompletionListener(@NonNull CompletionListener listener);

    void setErrorListener(@NonNull ErrorListener listener);

    void setVideoSizeChangedListener(@NonNull VideoSizeChangedListener listener);

    void setRenderStartListener(@NonNull RenderStartListener listener);

    void setSeekCompleteListener(@NonNull SeekCompleteListener listener);

    void setPlaybackEndListener(@NonNull PlaybackEndListener listener);

    interface PreparedListener {
        void onPrepared(MediaPlayerService player);
    }

    interface CompletionListener {
        void onCompletion(MediaPlayerService player);
    }

    /** True when the error was handled. */
    interface ErrorListener {
        /**
         * Returning false leaves the error unhandled.
         */
        boolean onError(MediaPlayerService player, int what, int extra);
    }

    interface VideoSizeChangedListener {
        /**
         * The video's new width and height.
         */
        void onVideoSizeChanged(MediaPlayerService player, int width, int height);
    }

    interface RenderStartListener {
        void onRenderStart(MediaPlayerService player);
    }

    interface SeekCompleteListener {
        void onSeekComplete(MediaPlayerService player);
    }

    /**
     * Hears each end of the playback (PlaybackEndListenerImpl).
     */
    interface PlaybackEndListener {
    }
}
