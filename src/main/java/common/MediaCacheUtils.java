package common;

import androidx.annotation.NonNull;

import com.kwai.network.library.base.utils.ThreadUtils;
import com.kwai.network.library.cache.DownloadConfig;

/**
 * The media cache's helpers: a runner of background work and the settings its downloads use.
 */
public final class MediaCacheUtils {
    /**
     * One config is shared by all callers, so a change to it reaches every download.
     */
    private static final DownloadConfig DOWNLOAD_CONFIG = new DownloadConfig();

    private MediaCacheUtils() {
    }

    public static void runInBackground(@NonNull Runnable runnable) {
        // The work runs on the shared pool, not on a thread of the cache's own.
        ThreadUtils.executor.execute(runnable);
    }

    @NonNull
    public static DownloadConfig getDownloadConfig() {
        return DOWNLOAD_CONFIG;
    }
}
