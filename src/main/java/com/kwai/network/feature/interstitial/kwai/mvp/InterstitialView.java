package com.kwai.network.feature.interstitial.kwai.mvp;

import com.kwai.network.framework.adCommon.activity.AdPageView;

/**
 * The interstitial page as its presenter sees it.
 */
public interface InterstitialView extends AdPageView {
}
