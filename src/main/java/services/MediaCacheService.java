package services;

import android.content.Context;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;
import com.kwai.network.library.cache.CacheException;

/**
 * The video cache as a service: an ad's video is downloaded ahead into the app's cache, from
 * which the player then plays it.
 */
public interface MediaCacheService extends Service {
    /**
     * Starts caching the media at url in the background; totalSize is its length in bytes, 0 or
     * less when unknown.
     */
    void cacheMedia(Context context, String url, long totalSize) throws CacheException;

    /**
     * Whether the video cache can be used; even then cacheMedia declares CacheException, so
     * callers must still handle it.
     */
    boolean isAvailable();
}
