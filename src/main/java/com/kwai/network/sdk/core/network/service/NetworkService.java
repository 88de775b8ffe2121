/*
 * Carries each request to the server as a UTF-8 JSON POST over HttpURLConnection on the shared
 * background executor. The status and body text then go to a NetworkServiceCallback, which turns
 * them into the listener's outcome; enqueue and send share this one path.
 */
package com.kwai.network.sdk.core.network.service;

import androidx.annotation.NonNull;

import com.kwai.network.library.base.utils.FileUtils;
import com.kwai.network.library.base.utils.ThreadUtils;
import com.kwai.network.library.log.api.Logger;
import com.kwai.network.sdk.core.network.service.callback.NetworkServiceCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Future;

import services.AdRequestService;
import services.NetworkApi;

/**
 * The network API over HTTP: each request is POSTed as JSON from the background pool, and its
 * answer goes to a NetworkServiceCallback, which hands it to the listener on the main thread. The
 * ad requests go the same way.
 */
public class NetworkService implements NetworkApi, AdRequestService {
    /**
     * Used for both the connect and the read timeout, so a request can wait up to ten seconds for
     * each.
     */
    private static final int TIMEOUT_MILLIS = 10_000;

    @Override
    public Future<?> enqueue(@NonNull Request request, @NonNull Listener listener) {
        NetworkServiceCallback callback = new NetworkServiceCallback(request, listener);
        return ThreadUtils.executor.submit(() -> exchange(request, callback));
    }

    @Override
    public void send(@NonNull Request request, @NonNull Listener listener) {
        // The Future is dropped, so the sender of an ad request cannot cancel it.
        enqueue(request, listener);
    }

    private static void exchange(Request request, NetworkServiceCallback callback) {
        // status stays 0 and body stays null when the exchange fails before an answer is read; the
        // callback turns a null body into its null-response error task.
        int status = 0;
        String body = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.getContent().getBytes(StandardCharsets.UTF_8));
            }
            status = connection.getResponseCode();
            // Codes of 400 and above are read from the error stream, so a 404 still yields its
            // body and the callback reports it as "HTTP 404". A missing stream gives an empty
            // body.
            InputStream in = status < HttpURLConnection.HTTP_BAD_REQUEST
                    ? connection.getInputStream() : connection.getErrorStream();
            body = in == null ? "" : readText(in);
        } catch (IOException e) {
            // no answer came: the callback reports a null response with the status, if any
            Logger.warn("NetworkService", "request to " + request.getUrl() + " failed: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Called after disconnect and outside the try, so the listener hears of an IOException as
        // well as of an answer.
        callback.onResponse(status, body);
    }

    private static String readText(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            FileUtils.copy(stream, bytes);
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
