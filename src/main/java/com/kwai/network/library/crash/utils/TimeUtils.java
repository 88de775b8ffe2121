/*
 * Formats epoch-millisecond timestamps as local date-time text using one shared formatter.
 */
package com.kwai.network.library.crash.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    public static String formatTime(long timestamp) {
        // Zero or negative timestamps give "unknown" instead of being formatted.
        if (timestamp <= 0) {
            return "unknown";
        }
        return dateFormat.format(new Date(timestamp));
    }
}
