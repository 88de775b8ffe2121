/*
 * Starts caching a media file by its path unless its cache is already complete. The length lookup
 * and the download run on a background thread from MediaCacheUtils, and their cache errors are
 * logged there instead of being thrown to the caller.
 */
package com.kwai.network.sdk.core.seriveimpl;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import common.MediaCacheUtils;

import com.kwai.network.library.cache.CacheException;
import com.kwai.network.library.cache.ContentLengthFetcher;
import com.kwai.network.library.cache.helper.CacheHelper;
import com.kwai.network.library.log.api.Logger;

import defaults.ServiceDefaults;

import services.MediaCacheService;

public class MediaCacheServiceImpl implements MediaCacheService {

    /**
     * 同一个视频地址Url只会缓存一次,如果已经存在缓存 则会直接返回，如果不存在则启动视频缓存下载功能
     */
    @Override
    public synchronized void cacheMedia(Context context, @NonNull final String mediaPath, final long totalSize)
            throws CacheException {
        if (TextUtils.isEmpty(mediaPath)) {
            throw new CacheException("url is null");
        }
        // The method's lock covers only this check and the scheduling below, not the background
        // download itself.
        if (CacheHelper.getInstance(context).isCacheFinished(mediaPath)) {
            Logger.info("ks_ad_video_log", "media url is cache finish");
            return;
        }
        MediaCacheUtils.runInBackground(() -> {
            try {
                long contentLength = totalSize;
                // A size of zero or less means unknown: totalSize 0 makes the task ask
                // ContentLengthFetcher for the length, while 1048576 is used as given.
                if (contentLength <= 0) {
                    ContentLengthFetcher contentLengthFetcher = new ContentLengthFetcher(mediaPath,
                            MediaCacheUtils.getDownloadConfig());
                    contentLength = contentLengthFetcher.fetchContentLength();
                }

                // The state returned by startDownload is only logged; cacheMedia returns nothing
                // to its caller.
                Logger.info("ks_ad_video_log", "media url is cache finish, download state "
                        + CacheHelper.getInstance(context).startDownload(mediaPath, contentLength));

            } catch (CacheException e) {
                Logger.printStackTrace(e);
                Logger.info("ks_ad_video_log", "media download error " + e.getMessage());
            }
        });
    }

    @Override
    public boolean isAvailable() {
        return ServiceDefaults.isAvailable(this);
    }
}
