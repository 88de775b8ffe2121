package com.kwai.network.library.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.framework.adCommon.constants.CleanablePaths;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Video helpers: the play urls of a manifest, and whether videos are cached.
 */
public final class VideoUtils {
    /**
     * The lazy group with the surrounding \s* trims whitespace: "<BaseURL> v1.mp4 </BaseURL>"
     * gives "v1.mp4". A BaseURL tag with attributes does not match, and entities are not decoded.
     */
    private static final Pattern BASE_URL = Pattern.compile("<BaseURL>\\s*([^<]+?)\\s*</BaseURL>");

    private VideoUtils() {
    }

    /** The play urls that a DASH manifest (an MPD) lists in its BaseURL elements, in order. */
    @NonNull
    public static List<String> parsePlayUrls(@Nullable String manifest) {
        List<String> urls = new ArrayList<>();
        // A null manifest gives an empty list, never null.
        if (manifest != null) {
            Matcher matcher = BASE_URL.matcher(manifest);
            while (matcher.find()) {
                urls.add(matcher.group(1));
            }
        }
        return urls;
    }

    /** Caching is off when the app has no media cache folder. */
    public static boolean isCacheDisabled() {
        return CleanablePaths.INSTANCE.mediaCachePath == null;
    }
}
