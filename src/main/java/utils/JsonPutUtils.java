package utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.sdk.api.SdkConfig;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the config that init was given, for the rest of the SDK; also reads a JSON array as text.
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

    /** The array's elements as text, in order. */
    @NonNull
    public static List<String> toStringList(@NonNull JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
