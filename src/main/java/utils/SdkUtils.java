package utils;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.nano.MessageNano;
import com.kwai.network.library.log.api.Logger;
import com.kwai.network.sdk.api.SdkConfig;

import app.proto.FullConfig;

import org.json.JSONArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the config that init was given, for the rest of the SDK; also reads a JSON array as text,
 * and an ad's template, the FullConfig that its base64 text encodes.
 */
public final class SdkUtils {
    @Nullable
    public static volatile SdkConfig sdkConfig;

    private SdkUtils() {
    }

    public static boolean isDebug() {
        // Read the volatile field once so the null check and the flag come from the same config.
        SdkConfig config = sdkConfig;
        return config != null && config.enableDebug;
    }

    /** The array's elements as text, in order. */
    @NonNull
    public static List<String> toStringList(@NonNull JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // Elements that are not text come as their text, so the number 3 becomes "3".
            list.add(array.optString(i));
        }
        return list;
    }

    /** The template that base64 encodes; null when there is none or it doesn't decode. */
    @Nullable
    public static FullConfig parseConfig(@Nullable String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            // Base64.decode throws IllegalArgumentException on bad base64 and mergeFrom an
            // IOException on bad bytes; both give null.
            return MessageNano.mergeFrom(new FullConfig(), Base64.decode(base64, Base64.DEFAULT));
        } catch (IOException | IllegalArgumentException e) {
            Logger.error("JsonPutUtils", "the ad's template doesn't decode", e);
            return null;
        }
    }

    /** Whether config is a template of the page name, one that the page can show. */
    public static boolean checkConfig(@NonNull String name, @Nullable FullConfig config) {
        // Matches on title alone; a null config never matches.
        return config != null && name.equals(config.title);
    }
}
