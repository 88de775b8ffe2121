package com.kwai.network.library.video;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwai.network.library.cache.helper.CacheHelper;

import media.VideoDataSource;
import services.MediaService;

import java.util.List;

/**
 * A video player of the media service: it plays its data source, from the media cache when the
 * cache holds the video, and tells its listeners how the playback goes.
 */
public abstract class VideoPlayer implements MediaService.Player {
    /**
     * This is read at prepare time, so changing it later does not change the video being played.
     */
    @Nullable
    public VideoDataSource dataSource;
    /**
     * Each kind of event has one listener. Setting one replaces the previous listener, and null
     * silences that kind.
     */
    @Nullable
    public PreparedListener preparedListener;
    @Nullable
    public CompletionListener completionListener;
    @Nullable
    public ErrorListener errorListener;
    @Nullable
    public VideoSizeChangedListener videoSizeChangedListener;
    @Nullable
    public RenderStartListener renderStartListener;
    @Nullable
    public SeekCompleteListener seekCompleteListener;
    @Nullable
    public PlaybackEndListener playbackEndListener;

    /**
     * What to play: the cached file of the source's url (for a manifest, its first play url) when
     * the source may be played from the cache and is cached there, else the url; null when the
     * source has none.
     */
    @Nullable
    protected String getPlayPath(Context context) {
        // The source is read once, so a change to dataSource during this call cannot mix two
        // sources.
        VideoDataSource source = dataSource;
        if (source == null) {
            return null;
        }
        String url = source.url;
        if (source.type == VideoDataSource.SourceType.MANIFEST) {
            // Only the first BaseURL is played, and a manifest without one gives null.
            List<String> playUrls = VideoUtils.parsePlayUrls(source.manifestUrl);
            url = playUrls.isEmpty() ? null : playUrls.get(0);
        }
        // A null or empty url gives null, which prepare reports as an error.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        CacheHelper cache = CacheHelper.getInstance(context);
        // The cached file is used only when the source allows it. Otherwise the url is played even
        // if it is cached.
        if (source.cacheEnabled && cache.hasCache(url)) {
            return cache.getCacheFile(url).getPath();
        }
        return url;
    }
}
