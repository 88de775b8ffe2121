package com.kwai.network.library.cache;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The settings that the media cache's downloads go with: how long they wait to connect and to
 * read.
 */
public final class DownloadConfig {
    /**
     * Both in milliseconds, and read each time a connection is opened, so a change affects later
     * downloads only.
     */
    public int connectTimeoutMillis = 10_000;
    public int readTimeoutMillis = 10_000;

    /** A connection to url with these settings, not yet connected. */
    @NonNull
    public HttpURLConnection open(@NonNull String url) throws IOException {
        // openConnection doesn't connect. The cast holds for http and https urls; other schemes
        // throw ClassCastException.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(connectTimeoutMillis);
        connection.setReadTimeout(readTimeoutMillis);
        return connection;
    }
}
