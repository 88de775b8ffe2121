package com.kwai.network.library.cache;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Asks the server how long the media at a url is, without downloading it.
 */
public class ContentLengthFetcher {
    private final String url;
    private final DownloadConfig config;

    public ContentLengthFetcher(@NonNull String url, @NonNull DownloadConfig config) {
        this.url = url;
        this.config = config;
    }

    /** The media's length in bytes, from the Content-Length of the answer to a HEAD request. */
    public long fetchContentLength() throws CacheException {
        HttpURLConnection connection = null;
        try {
            connection = config.open(url);
            // HEAD asks only for headers, so no media body is transferred.
            connection.setRequestMethod("HEAD");
            int status = connection.getResponseCode();
            // Any status but 200 fails, including 206 or 204.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new CacheException("HTTP " + status + " for " + url);
            }
            long length = connection.getContentLength();
            // getContentLength is -1 when the header is missing or doesn't fit an int, so such
            // media fails here, as does a length of 0.
            if (length <= 0) {
                throw new CacheException("no content length for " + url);
            }
            return length;
        } catch (IOException e) {
            // Only the IOException's text is carried over, not the exception itself.
            throw new CacheException("content length of " + url + " failed: " + e);
        } finally {
            if (connection != null) {
                // Runs on every path, including both throws above.
                connection.disconnect();
            }
        }
    }
}
