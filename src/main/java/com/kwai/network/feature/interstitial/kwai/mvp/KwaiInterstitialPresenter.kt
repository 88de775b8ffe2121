/*
 * loadAd builds an AdPageSession over the attached view, with a conversion consumer bound to this
 * ad's track id, creative id and listener, then reports that the page showed. detachView marks the
 * presenter closed and closes that session before the base class detaches.
 */
package com.kwai.network.feature.interstitial.kwai.mvp

import com.kwai.network.feature.interstitial.kwai.riaid.event.ConversionEventConsumer
import com.kwai.network.feature.interstitial.kwai.riaid.event.RiaidEventLogger
import com.kwai.network.feature.interstitial.kwai.riaid.service.InterstitialServiceFactory
import com.kwai.network.feature.interstitial.model.InterstitialAdData
import com.kwai.network.feature.interstitial.report.InterstitialReporter.INSTANCE as InterstitialReporter
import com.kwai.network.framework.adCommon.riaid.AdPageSession
import utils.SdkUtils

/**
 * The interstitial page's presenter: it shows the loaded ad on its view's page; the ad's listener
 * hears how the showing goes, and the interstitial logger that the page showed.
 */
class KwaiInterstitialPresenter(private val ad: InterstitialAdData) : InterstitialPresenter(), InterstitialContract {
    private var session: AdPageSession? = null
    private var closed = false

    /**
     * This is the same template check that InterstitialAdImpl.isReady makes before it opens the
     * page.
     */
    override fun isReady() = SdkUtils.checkConfig("alliance_interstitial", ad.riaidInfo)

    override fun isClosed() = closed

    override fun getCreativeId() = ad.knAdInfo.creativeId

    override fun getTrackId() = ad.trackId

    override fun getAdInfo() = ad.knAdInfo

    override fun getAdData() = ad.riaidInfo

    override fun getAdListener() = ad.config.getAd()

    override fun loadAd() {
        // loadAd needs attachView to have run first, as the fragment's startPage does; without a
        // view, nothing is built or reported.
        val page = view ?: return
        session = AdPageSession(page, this, InterstitialServiceFactory(this), {}, RiaidEventLogger(),
            ConversionEventConsumer(page.canvas.context, trackId, creativeId, adListener))
        InterstitialReporter.reportPageShowFinish(trackId, creativeId, adData?.title, true, "show success")
    }

    override fun detachView() {
        // closed is set before the session closes, so anything that checks isClosed during the
        // close already sees true.
        closed = true
        session?.close()
        super.detachView()
    }
}
