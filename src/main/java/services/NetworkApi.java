package services;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

import java.util.concurrent.Future;

/**
 * The SDK's one way to the ad server: a request is sent over HTTP in the background and its
 * answer, read into the model the listener asks for, reaches the listener on the main thread.
 */
public interface NetworkApi extends Service {

    /** Done once the request has been sent and its answer read, before the listener hears of it. */
    Future<?> enqueue(@NonNull Request request, @NonNull Listener listener);

    /**
     * A request to the ad server: where it goes and the JSON text it sends.
     */
    interface Request {
        String getUrl();

        @NonNull
        String getContent();
    }

    /**
     * Hears how a request ended. Without a data class (see Callback) the answer's data comes as
     * the JSON value the server sent.
     */
    interface Listener {
        /**
         * data may be null, so check it before using it as the Callback's dataClass.
         */
        void onSuccess(Request request, @Nullable Object data, @NonNull ResponseInfo info);

        /**
         * info is never null, even when no answer came; its code is then 0.
         */
        void onFailure(Request request, Exception exception, @NonNull ResponseInfo info);

        /**
         * The HTTP status of the answer (0 when none came), or the server's own error code and
         * message.
         */
        final class ResponseInfo {
            /**
             * The same field holds either the HTTP status or the server's own code, so read it
             * together with message.
             */
            public int code;
            public String message;
        }
    }

    /**
     * A listener that has the answer's data read into a model class through the JSON layer;
     * String.class gives the data as text.
     */
    abstract class Callback<T> implements Listener {
        /**
         * Final and never null: the class a Callback reads into is fixed when the Callback is
         * made, and cannot change between requests.
         */
        @NonNull
        public final Class<T> dataClass;

        public Callback(@NonNull Class<T> dataClass) {
            this.dataClass = dataClass;
        }
    }
}
