/*
 * Normalizes integer mode codes to small allowed ranges, mapping any value outside a range to a
 * fixed fallback. Also holds two color constants resolved through LayoutUtils.colorOrDefault.
 */
package com.kwai.network.library.render.util;

import android.graphics.Color;

import com.kwai.network.library.crash.utils.LayoutUtils;

public class RenderDefaults {

    /**
     * Values 1 through 8 pass through unchanged; anything else, including 0 and negatives, becomes
     * 1, so 9 returns 1.
     */
    public static int clampMode1To8(int layoutMode) {
        switch (layoutMode) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return layoutMode;
            default:
                return 1;
        }
    }

    public static int clampMode1Or2(int layoutMode) {
        return layoutMode == 1 || layoutMode == 2 ? layoutMode : 1;
    }

    public static int clampMode1Or2Alt(int style) {
        return style == 1 || style == 2 ? style : 1;
    }

    /**
     * Unlike the other clamps, the fallback here is 6, the top of the range, so both 0 and 7
     * return 6.
     */
    public static int clampMode1To6(int secondaryClickOrder) {
        switch (secondaryClickOrder) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return secondaryClickOrder;
            default:
                return 6;
        }
    }

    public static int clampMode1To3(int countdownMode) {
        return countdownMode == 1 || countdownMode == 2 || countdownMode == 3 ? countdownMode : 1;
    }

    /**
     * Accepts the same values as clampMode1To3 but falls back to 3 instead of 1, so 4 returns 3.
     */
    public static int clampMode1Or3Default3(int progressStyle) {
        return progressStyle == 1 || progressStyle == 2 || progressStyle == 3 ? progressStyle : 3;
    }

    /**
     * Both constants are computed once when the class loads, each from a null first argument, a
     * hex string and a platform Color constant.
     */
    public static final int TRANSPARENT_COLOR = LayoutUtils.colorOrDefault(null, "#00FFFFFF", Color.TRANSPARENT);
    public static final int BLACK_COLOR = LayoutUtils.colorOrDefault(null, "#000000", Color.BLACK);
}
