package com.kwai.network.library.render.util;

/**
 * The codes of a template's enums as the render reads them: a code out of its range reads as
 * DEFAULT_VALUE.
 */
public final class RenderUtils {
    public static final int DEFAULT_VALUE = 0;

    private RenderUtils() {
    }

    public static int parseFlags(int flags) {
        // Codes 0 to 3 are kept and anything else reads as 0, so 5 and -1 both give 0.
        return inRange(flags, 3);
    }

    public static int parseLevel(int level) {
        return inRange(level, 2);
    }

    public static int parseScale(int scale) {
        return inRange(scale, 6);
    }

    private static int inRange(int code, int max) {
        // Both bounds are inclusive. DEFAULT_VALUE is also a valid code, so an out-of-range code
        // reads the same as 0.
        return code >= 0 && code <= max ? code : DEFAULT_VALUE;
    }
}
