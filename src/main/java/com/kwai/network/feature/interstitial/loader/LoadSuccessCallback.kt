/*
 * Handles a successful interstitial response. It reports the request as finished, noting whether
 * the response carried a riaid template. It then wraps the response, the loader's config and the
 * request into an InterstitialAdImpl, hands it to the caller and stores it on the loader. Last, it
 * asks MediaCacheService to cache the ad's video. The loader owns the track id used for every log
 * and report here.
 */
package com.kwai.network.feature.interstitial.loader

import com.kuaishou.commercial.utility.ioc.ServiceManager
import com.kwai.network.feature.interstitial.log.InterstitialLogger.INSTANCE as InterstitialLogger
import com.kwai.network.feature.interstitial.model.InterstitialAdData
import com.kwai.network.feature.interstitial.ad.InterstitialAdImpl
import com.kwai.network.feature.interstitial.report.InterstitialReporter.INSTANCE as InterstitialReporter
import com.kwai.network.framework.adCommon.model.KNAdInfo
import com.kwai.network.library.base.functions.Callback
import com.kwai.network.library.log.api.Logger
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAdInfo
import services.MediaCacheService

class LoadSuccessCallback<T>(private val loader: InterstitialAdLoader, private val adRequest: InterstitialAdInfo) : Callback<KNAdInfo> {
    override fun onSuccess(resp: KNAdInfo) {
        Logger.info("KwaiInterstitialAdLoader","loadAd finish$resp")
        val riaid = resp.knPackInfo?.riaidBase64Str
        // Success is still reported when the template is empty; isRiaid only changes the flag and
        // message sent.
        val isRiaid = !riaid.isNullOrEmpty()
        val msg = if (isRiaid) "load success" else "riaid is not valid，empty"
        InterstitialReporter.reportRequestFinish(loader.trackId, resp.creativeId, true, isRiaid, msg)
        InterstitialLogger.info(loader.trackId , "interstitial request success")
        val interstitialAdData = InterstitialAdData(resp, loader.adConfig, adRequest)
        val interstitialAdImpl =  InterstitialAdImpl(interstitialAdData)
        // The listener is told about the ad before loadResult is set, so code inside
        // onLoadSuccess still sees the old loadResult.
        loader.adConfig.getCallback().onLoadSuccess(loader.trackId, interstitialAdImpl)
        loader.loadResult = interstitialAdImpl
        // Runs after the caller is notified, so a missing URL or a cache failure never turns a
        // load into a failure.
        tryPreloadVideo(loader.trackId, resp.knPackInfo?.videoInfo?.cdn?.url)
    }

    /**
     * 直接预缓存广告视频
     */
    private fun tryPreloadVideo(trackId: String?, videoUrl: String?) {
        if (videoUrl.isNullOrEmpty()) {
            InterstitialLogger.warn(trackId, "video preload url is null or empty")
        } else {
            try {
                InterstitialLogger.info(trackId, "tryPreloadVideo url = $videoUrl")
                val videoPreloader: MediaCacheService? =
                    ServiceManager.get(MediaCacheService::class.java)
                // If no MediaCacheService is registered, nothing is cached and nothing is logged
                // beyond the line above.
                videoPreloader?.cacheMedia(ServiceManager.getContext(), videoUrl, 0L)
            } catch (e: Exception) {
                InterstitialLogger.error(trackId, "tryPreloadVideo Fail" , e)
            }
        }
    }

}
