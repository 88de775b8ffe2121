package utils;

import androidx.annotation.Nullable;

import com.kwai.network.sdk.api.SdkConfig;

/**
 * Holds the config that init was given, for the rest of the SDK.
 */
public final class JsonPutUtils {
    @Nullable
    public static volatile SdkConfig sdkConfig;

    private JsonPutUtils() {
    }

    public static boolean isDebug() {
        SdkConfig config = sdkConfig;
        return config != null && config.enableDebug;
    }
}
