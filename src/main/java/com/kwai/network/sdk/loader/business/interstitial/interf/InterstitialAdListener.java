/*
 * Full-screen ad listener for interstitials, declaring no events of its own.
 */
package com.kwai.network.sdk.loader.business.interstitial.interf;

import com.kwai.network.sdk.loader.common.full.FullScreenAdListener;

public interface InterstitialAdListener extends FullScreenAdListener {
}
