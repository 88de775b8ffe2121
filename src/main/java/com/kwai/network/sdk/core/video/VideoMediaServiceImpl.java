/*
 * Builds a video player for the media service. It fills a VideoDataSource builder with a manifest
 * URL, a plain URL, a source type and a cache flag. It then creates an ExoMediaPlayer on the
 * application context and attaches a data source built from that builder.
 */
package com.kwai.network.sdk.core.video;

import android.content.Context;
import android.text.TextUtils;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.library.cache.helper.CacheHelper;
import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.video.ExoMediaPlayer;
import com.kwai.network.library.video.VideoPlayer;
import com.kwai.network.library.video.VideoUtils;

import defaults.ServiceDefaults;

import media.VideoDataSource;

import services.MediaService;

import java.io.IOException;
import java.util.List;

public final class VideoMediaServiceImpl implements MediaService {
    @Override
    public boolean isAvailable() {
        return ServiceDefaults.isAvailable(this);
    }

    @Override
    public MediaService.Player createPlayer(Context context) {

        VideoDataSource.Builder builder = new VideoDataSource.Builder();
        String url = "";
        String manifestURL = "";
        builder.manifestUrl = manifestURL;
        builder.url = url;
        VideoDataSource.SourceType sourceType;
        // A manifest takes priority: caching is allowed only when the first play URL parsed from
        // it is already cached, and an empty parse result turns caching off.
        if (TextUtils.isEmpty(manifestURL) == false) {
            // manifest cache 里有manifest.mpd的话,可以本地缓存
            List<String> playUrls = VideoUtils.parsePlayUrls(manifestURL);
            if (playUrls.size() > 0) {
                builder.cacheEnabled = CacheHelper.getInstance(context).hasCache(playUrls.get(0));
            } else {
                builder.cacheEnabled = false;
            }
            sourceType = VideoDataSource.SourceType.MANIFEST;
        } else {
            // Without a manifest, the plain URL's cache state decides; with neither address,
            // caching is left on.
            if (TextUtils.isEmpty(url) == false) {
                builder.cacheEnabled = CacheHelper.getInstance(context).hasCache(url);
            } else {
                // manifest 和 url都为空;播放地址可能为空;如果是广告,应该在更新的时候能够对资源缓存
                builder.cacheEnabled = true;
            }
            // 原始视频
            sourceType = VideoDataSource.SourceType.URL;
        }
        builder.type = sourceType;
        // The final flag comes from the global VideoUtils switch and replaces whatever the
        // branches above set.
        builder.cacheEnabled = !VideoUtils.isCacheDisabled();
        // The player is built on the context held by ServiceManager, not on the context passed in.
        Context applicationContext = ServiceManager.getContext();
        VideoPlayer videoPlayer;
        videoPlayer = new ExoMediaPlayer(applicationContext);
        try {
            // never taken; keeps the IOException handler below valid
            if (false) {
                throw (IOException) null;
            }
            videoPlayer.dataSource = new VideoDataSource(builder);
        } catch (IOException e) {
            // On an IOException the player is still returned, only without the new data source
            // attached.
            Logger.printStackTrace(e);
            Logger.warn("MediaServiceImpl", "setDataSource IOException, reason " + e);
        }
        return videoPlayer;
    }
}
