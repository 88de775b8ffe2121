package com.kwai.network.library.cache.helper;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwai.network.framework.adCommon.constants.CleanablePaths;
import com.kwai.network.library.base.utils.FileUtils;
import com.kwai.network.library.log.api.Logger;

import common.MediaCacheUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The media cache on disk, in CleanablePaths' media cache folder: each url's media is one file,
 * named by the url's MD5, which is there only once its download has finished.
 */
public final class CacheHelper {
    private static final String TAG = "CacheHelper";
    /**
     * Every caller shares this one instance whatever context it passes, so the downloading set
     * covers all callers.
     */
    private static final CacheHelper INSTANCE = new CacheHelper();

    /**
     * A concurrent set: add both tests and claims atomically, so of two threads starting the same
     * url only one proceeds.
     */
    private final Set<String> downloading = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private CacheHelper() {
    }

    @NonNull
    public static CacheHelper getInstance(@NonNull Context context) {
        return INSTANCE;
    }

    /** The file that holds, or will hold, the media of url. */
    @NonNull
    public File getCacheFile(@NonNull String url) {
        // The name is the url's MD5 as 32 hex digits, so the same url always maps to the same
        // file.
        return new File(CleanablePaths.INSTANCE.mediaCachePath, md5(url));
    }

    public boolean isCacheFinished(@NonNull String url) {
        // The download is written under a ".part" name, so a file here is a finished one, never a
        // partial one.
        return getCacheFile(url).isFile();
    }

    /** Whether the media of url can be played from the cache: its download has finished. */
    public boolean hasCache(@NonNull String url) {
        return isCacheFinished(url);
    }

    /**
     * Downloads the media of url into the cache; contentLength, when above 0, is the length it
     * must have. False when it was cached already, is being downloaded, or the download failed.
     */
    public boolean startDownload(@NonNull String url, long contentLength) {
        // The finished check comes first, so a cached url is never claimed; the add claims the url
        // for this thread.
        if (isCacheFinished(url) || !downloading.add(url)) {
            return false;
        }
        File file = getCacheFile(url);
        // Writing to a separate file and renaming at the end keeps readers from ever seeing half a
        // download.
        File partFile = new File(file.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            // The mkdirs result is not checked: a missing folder shows up as an IOException from
            // FileOutputStream.
            file.getParentFile().mkdirs();
            connection = MediaCacheUtils.getDownloadConfig().open(url);
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            long length;
            // Both streams are closed before the length check and the rename.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partFile)) {
                length = FileUtils.copy(in, out);
            }
            // A contentLength of 0 or less skips the check. For example, 4096 bytes copied of an
            // expected 5000 fails, and the part file is deleted.
            if (contentLength > 0 && length != contentLength) {
                throw new IOException("got " + length + " of " + contentLength + " bytes");
            }
            // True only when the rename succeeds.
            return partFile.renameTo(file);
        } catch (IOException e) {
            Logger.warn(TAG, "download of " + url + " failed: " + e);
            // Deleted on every IOException, so a later try starts from nothing.
            partFile.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // Released on every path, so a failed download never blocks a later one of the same
            // url.
            downloading.remove(url);
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number positive, and %032x pads with leading zeros, so all 16
            // bytes become 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
