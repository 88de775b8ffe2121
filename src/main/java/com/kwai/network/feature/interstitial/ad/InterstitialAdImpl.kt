package com.kwai.network.feature.interstitial.ad

import android.app.Activity
import com.kwai.network.feature.interstitial.kwai.KwaiInterstitialFragment
import com.kwai.network.feature.interstitial.model.InterstitialAdData
import com.kwai.network.framework.adCommon.activity.AllianceEmptyShellActivity
import com.kwai.network.framework.adCommon.bid.AdBid
import com.kwai.network.framework.adCommon.data.TransientCache
import com.kwai.network.sdk.constant.ErrorCode
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAd
import com.kwai.network.sdk.loader.common.interf.AdActionHandler
import utils.SdkUtils

/**
 * A loaded interstitial ad: ready when its template is one of the interstitial page.
 */
class InterstitialAdImpl(private val adData: InterstitialAdData) : InterstitialAd {
    /**
     * Made on the first getActionHandler, and the same one is returned after that.
     */
    private val bid by lazy { AdBid(adData.knAdInfo, adData.trackId) }

    override fun getActionHandler(): AdActionHandler {
        return bid
    }

    override fun getPrice(): String {
        // A missing price is returned as an empty string.
        return adData.knAdInfo.price ?: ""
    }

    override fun isReady(): Boolean {
        // Uses the same template check as the page's presenter.
        return SdkUtils.checkConfig("alliance_interstitial", adData.riaidInfo)
    }

    /**
     * Opens the interstitial page in AllianceEmptyShellActivity; the ad's listener hears when there
     * is no activity to open it on or no template to show.
     */
    override fun show(activity: Activity?) {
        when {
            // With no listener set, the error goes nowhere.
            activity == null -> adData.config.getAd()?.onAdError(ErrorCode.NO_ACTIVITY)
            !isReady() -> adData.config.getAd()?.onAdError(ErrorCode.NO_TEMPLATE)
            else -> {
                // the page takes the ad back by the hashCode passed as key_interstitial_data
                TransientCache.cacheObject(adData)
                // The ad is cached first so it is in place when the page looks it up.
                AllianceEmptyShellActivity.launch(activity, KwaiInterstitialFragment::class.java,
                    mapOf("key_interstitial_data" to adData.hashCode().toString()))
            }
        }
    }
}
