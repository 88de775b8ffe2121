package imageservice;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

/**
 * The SDK's image service: it hands out the options that one image load goes with, and the
 * callbacks by which a load tells how it went.
 */
public interface ImageService extends Service {
    /**
     * Gives the options for one image load.
     */
    Options get();

    /**
     * With the default from ServiceDefaults, this is true whenever the service exists.
     */
    boolean isAvailable();

    /**
     * How one image is loaded.
     */
    interface Options {
    }

    /**
     * Told the decoded bitmap, or why none came, with the drawable to show instead.
     */
    interface BitmapCallback {
        void onSuccess(Bitmap bitmap);

        /**
         * The drawable is what to show in place of the missing bitmap.
         */
        void onFailure(Exception exception, Drawable drawable);
    }

    /**
     * Told the image's bytes as they came, undecoded, or why none came.
     */
    interface BytesCallback {
        void onBytes(byte[] bytes);

        void onFailure(Exception exception);
    }

    /**
     * Told that the image loaded into its view, or why it didn't.
     */
    interface ResultCallback {
        void onSuccess();

        void onFailure(Exception exception);
    }
}
