/*
 * Declares what an interstitial view exposes to the rest of the feature: ready and closed flags,
 * the creative and track ids, ad info, the full config and the ad listener.
 */
package com.kwai.network.feature.interstitial.kwai.mvp;

import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.sdk.loader.business.interstitial.interf.InterstitialAdListener;

import app.proto.FullConfig;

public interface InterstitialContract extends com.kwai.network.mvp.BaseContract {

    boolean isReady();

    boolean isClosed();

    long getCreativeId();

    String getTrackId();

    KNAdInfo getAdInfo();

    FullConfig getAdData();

    InterstitialAdListener getAdListener();

}
