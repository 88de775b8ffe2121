package services;

import androidx.annotation.NonNull;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

/**
 * Sends the ad loaders' requests to the ad server; the answer reaches the listener on the main
 * thread.
 */
public interface AdRequestService extends Service {
    /**
     * Neither argument may be null; the listener hears back on the main thread.
     */
    void send(@NonNull NetworkApi.Request request, @NonNull NetworkApi.Listener listener);
}
