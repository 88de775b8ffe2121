/*
 * Single shared logger for the interstitial feature, whose only change to BaseLogger is the tag it
 * supplies.
 */
package com.kwai.network.feature.interstitial.log;

import com.kwai.network.framework.adCommon.util.BaseLogger;

import org.jetbrains.annotations.NotNull;

public final class InterstitialLogger extends BaseLogger {

    @NotNull
    public static final InterstitialLogger INSTANCE = new InterstitialLogger();

    @Override
    @NotNull
    public String getTag() {
        return "InterstitialLogger";
    }
}
