/*
 * Marks a full-screen ad as an interstitial, adding no members.
 */
package com.kwai.network.sdk.loader.business.interstitial.data;

import com.kwai.network.sdk.loader.common.full.FullScreenAd;

public interface InterstitialAd extends FullScreenAd {

}
