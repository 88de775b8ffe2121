/*
 * Base presenter for the interstitial view, which leaves the way an ad is loaded to its
 * subclasses.
 */
package com.kwai.network.feature.interstitial.kwai.mvp;

public abstract class InterstitialPresenter extends com.kwai.network.mvp.life.BasePresenter<InterstitialView> {
    public abstract void loadAd();
}
