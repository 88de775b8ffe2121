package com.kwai.network.feature.interstitial.ad

import android.app.Activity
import com.kwai.network.feature.interstitial.model.InterstitialAdData
import com.kwai.network.framework.adCommon.bid.AdBid
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAd
import com.kwai.network.sdk.loader.common.interf.AdActionHandler
import utils.JsonPutUtils

/**
 * A loaded interstitial ad: ready when its template is one of the interstitial page.
 */
class InterstitialAdImpl(private val adData: InterstitialAdData) : InterstitialAd {
    private val bid by lazy { AdBid(adData.knAdInfo, adData.trackId) }

    override fun getActionHandler(): AdActionHandler {
        return bid
    }

    override fun getPrice(): String {
        return adData.knAdInfo.price ?: ""
    }

    override fun isReady(): Boolean {
        return JsonPutUtils.checkConfig("alliance_interstitial", adData.riaidInfo)
    }

    /** The interstitial page is not there yet: showing does nothing. */
    override fun show(activity: Activity) {
    }
}
