/*
 * Puts the render layer's MediaPlayerService interface on top of a player created by the
 * MediaService registered with ServiceManager. Every control and query call is forwarded to that
 * player when it exists; without it, commands do nothing and queries answer false or 0. Listener
 * setters wrap each render-side listener in a player-side one and store it straight into a field
 * of the player, which therefore must be a VideoPlayer. The wrappers pass this service, not the
 * raw player, back to the listener. The playback-end wrapper also counts plays and restarts
 * looping playback.
 */
package com.kwai.network.framework.adCommon.riaid;

import android.content.Context;
import android.text.TextUtils;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.render.impl.media.PlaybackEndListenerImpl;
import com.kwai.network.library.render.interf.StateListener;
import com.kwai.network.library.render.service.base.MediaPlayerService;
import com.kwai.network.library.video.VideoPlayer;

import java.io.IOException;

import media.VideoDataSource;
import services.MediaService;

public final class RiaidMediaPlayerService implements MediaPlayerService
{
    /**
     * Null when no MediaService was registered at construction; it is never looked up again.
     */
    @Nullable
    public final MediaService mediaService;
    /**
     * Assigned only in the constructor and never cleared; release leaves it pointing at the same
     * player.
     */
    @Nullable
    public MediaService.Player mediaPlayer;

    public RiaidMediaPlayerService(@NonNull Context context)
    {
        // The lookup happens once per instance, so a MediaService registered later is not picked
        // up.
        this.mediaService = ServiceManager.get(MediaService.class);
        if (this.mediaService != null)
        {
            this.mediaPlayer = this.mediaService.createPlayer(context);
        }
        else
        {
            Logger.warn("RiaidMediaPlayerServiceImpl", "riaid media player init failed, media service is null");
        }
    }

    @Override
    public void setVolume(float left, float right)
    {
        MediaService.Player player = this.mediaPlayer;
        if (player != null) { player.setVolume(left, right); }
    }

    @Override
    public void seekTo(long millis)
    {
        MediaService.Player player = this.mediaPlayer;
        if (player != null) { player.seekTo(millis); }
    }

    @Override
    public void setSurface(@NonNull Surface surface)
    {
        MediaService.Player player = this.mediaPlayer;
        if (player != null) { player.setSurface(surface); }
    }

    @Override
    public boolean isPlaying()
    {
        MediaService.Player player = this.mediaPlayer;
        if (player != null) { return player.isPlaying(); }
        return false;
    }

    @Override
    public void pause()
    {
        MediaService.Player player = this.mediaPlayer;
        if (player != null) { player.pause(); }
    }

    @Override
    public int getVideoWidth()
    {
        // Like the other queries, this answers 0 when there is no player.
        MediaService.Player player = this.mediaPlayer;
        if (player != null) { return player.getVideoWidth(); }
        return 0;
    }

    @Override
    public void prepare()
    {
        MediaService.Player player = this.mediaPlayer;
        if (player != null) { player.prepare(); }
    }

    @Override
    public long getCurrentPosition()
    {
        MediaService.Player player = this.mediaPlayer;
        if (player != null) { return player.getCurrentPosition(); }
        return 0L;
    }

    @Override
    public int getVideoHeight()
    {
        MediaService.Player player = this.mediaPlayer;
        if (player != null) { return player.getVideoHeight(); }
        return 0;
    }

    @Override
    public long getDuration()
    {
        MediaService.Player player = this.mediaPlayer;
        if (player != null) { return player.getDuration(); }
        return 0L;
    }

    @Override
    public void release()
    {
        MediaService.Player player = this.mediaPlayer;
        if (player != null) { player.release(); }
    }

    @Override
    public void start()
    {
        MediaService.Player player = this.mediaPlayer;
        if (player != null) { player.start(); }
    }

    @Override
    public void setPreparedListener(@NonNull MediaPlayerService.PreparedListener listener)
    {
        MediaService.Player player = this.mediaPlayer;
        if (player != null)
        {
            // The adapter stores this service, so the listener hears about preparation with the
            // wrapper. Setting a new listener overwrites the field, so only the latest one is
            // called.
            PreparedListenerAdapter adapter = new PreparedListenerAdapter(this, listener);
            ((VideoPlayer) player).preparedListener = adapter;
        }
    }

    @Override
    public void setCompletionListener(@NonNull MediaPlayerService.CompletionListener listener)
    {
        MediaService.Player player = this.mediaPlayer;
        if (player != null)
        {
            CompletionListenerAdapter adapter = new CompletionListenerAdapter(this, listener);
            ((VideoPlayer) player).completionListener = adapter;
        }
    }

    @Override
    public void setDataSource(String url, String manifest)
    {
        MediaService.Player player = this.mediaPlayer;
        // Without a player the source is dropped without a log line.
        if (player == null) { return; }
        try
        {
            // keeps the IOException handler below reachable for the compiler
            if (false)
            {
                throw (IOException) null;
            }
            VideoDataSource.Builder builder = new VideoDataSource.Builder();
            builder.url = url;
            builder.manifestUrl = manifest;
            // The type follows the manifest: a non-empty manifest gives MANIFEST, while null or ""
            // gives URL, with url set in both cases; e.g. setDataSource(u, null) yields a URL
            // source.
            builder.type = !TextUtils.isEmpty(manifest) ? VideoDataSource.SourceType.MANIFEST : VideoDataSource.SourceType.URL;
            // This only stores the source on the player; no prepare or start is triggered here.
            VideoDataSource dataSource = new VideoDataSource(builder);
            ((VideoPlayer) player).dataSource = dataSource;
        }
        catch (IOException e)
        {
            Logger.printStackTrace(e);
            Logger.warn("RiaidMediaPlayerServiceImpl", "setDataSource IOException, reason " + e);
        }
    }

    @Override
    public void setErrorListener(@NonNull MediaPlayerService.ErrorListener listener)
    {
        MediaService.Player player = this.mediaPlayer;
        if (player != null)
        {
            // The player's error callback returns whatever the render listener returns from
            // onError, with this service in place of the player.
            MediaService.Player.ErrorListener errorListener =
                    (mp, what, extra) -> onError(listener, mp, what, extra);
            ((VideoPlayer) player).errorListener = errorListener;
        }
    }

    @Override
    public void setVideoSizeChangedListener(@NonNull MediaPlayerService.VideoSizeChangedListener listener)
    {
        MediaService.Player player = this.mediaPlayer;
        if (player != null)
        {
            // The wrapper discards the sample aspect ratio numerator and denominator; the render
            // listener sees only width and height.
            MediaService.Player.VideoSizeChangedListener sizeListener =
                    (mp, width, height, sarNum, sarDen) -> onVideoSizeChanged(listener, mp, width, height, sarNum, sarDen);
            ((VideoPlayer) player).videoSizeChangedListener = sizeListener;
        }
    }

    @Override
    public void setRenderStartListener(@NonNull MediaPlayerService.RenderStartListener listener)
    {
        MediaService.Player player = this.mediaPlayer;
        if (player != null)
        {
            MediaService.Player.RenderStartListener renderStartListener = mp -> onRenderStart(listener, mp);
            ((VideoPlayer) player).renderStartListener = renderStartListener;
        }
    }

    @Override
    public void setSeekCompleteListener(@NonNull MediaPlayerService.SeekCompleteListener listener)
    {
        MediaService.Player player = this.mediaPlayer;
        if (player != null)
        {
            // Seek completion is forwarded with this service as the player.
            MediaService.Player.SeekCompleteListener seekCompleteListener = mp -> listener.onSeekComplete(this);
            ((VideoPlayer) player).seekCompleteListener = seekCompleteListener;
        }
    }

    @Override
    public void setPlaybackEndListener(@NonNull MediaPlayerService.PlaybackEndListener listener)
    {
        MediaService.Player player = this.mediaPlayer;
        if (player != null)
        {
            // Routed through onPlaybackEnd, which needs the listener to be a
            // PlaybackEndListenerImpl.
            MediaService.Player.PlaybackEndListener playbackEndListener = mp -> onPlaybackEnd(listener, mp);
            ((VideoPlayer) player).playbackEndListener = playbackEndListener;
        }
    }

    private void onPlaybackEnd(MediaPlayerService.PlaybackEndListener listener, MediaService.Player mp)
    {
        // The cast requires a PlaybackEndListenerImpl; any other PlaybackEndListener
        // implementation throws ClassCastException when playback ends.
        PlaybackEndListenerImpl endListener = (PlaybackEndListenerImpl) listener;
        // playCount rises by one on each end of playback, looping or not; e.g. after the second
        // pass through a looping video it reads 2 if it started at 0.
        endListener.playCount++;
        StateListener stateListener = endListener.stateListener;
        if (stateListener != null)
        {
            // Reports state code 4 to the state listener before any restart.
            stateListener.onStateChanged(4);
        }
        // a looping player starts over from the beginning
        if (endListener.looping)
        {
            seekTo(0L);
            start();
        }
    }

    private boolean onError(MediaPlayerService.ErrorListener listener, MediaService.Player mp, int what, int extra)
    {
        // The boolean from the render listener is handed back to the player unchanged.
        return listener.onError(this, what, extra);
    }

    private void onRenderStart(MediaPlayerService.RenderStartListener listener, MediaService.Player mp)
    {
        listener.onRenderStart(this);
    }

    private void onVideoSizeChanged(MediaPlayerService.VideoSizeChangedListener listener, MediaService.Player mp,
            int width, int height, int sarNum, int sarDen)
    {
        listener.onVideoSizeChanged(this, width, height);
    }
}
