/*
 * Loads one interstitial ad per loader instance. load tags the request with a new track id, logs
 * the request start, builds the request through AdRequestManager and sends it through the
 * AdRequestService found in ServiceManager. On success, LoadSuccessCallback builds the ad and
 * stores it in loadResult. On failure, the error is logged, reported and passed to the caller's
 * callback. The track id doubles as a guard, so a second load on the same loader fails at once.
 */
package com.kwai.network.feature.interstitial.loader

import com.kuaishou.commercial.utility.ioc.ServiceManager
import com.kwai.network.feature.interstitial.log.InterstitialLogger.INSTANCE as InterstitialLogger
import com.kwai.network.feature.interstitial.report.InterstitialReporter.INSTANCE as InterstitialReporter
import com.kwai.network.framework.adCommon.model.KNAdInfo
import com.kwai.network.framework.adCommon.model.KNData
import com.kwai.network.framework.adCommon.util.TrackIdGenerator
import com.kwai.network.framework.adRequest.impl.AdRequestCallback
import com.kwai.network.framework.adRequest.impl.AdRequestManager
import com.kwai.network.library.customLogger.api.CustomLoggerConfig
import com.kwai.network.sdk.constant.ErrorCode
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAd
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAdRequest
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAdInfo
import com.kwai.network.sdk.loader.common.AdRequestInfo as BaseAdRequest
import com.kwai.network.sdk.loader.common.interf.AdLoader
import services.AdRequestService
import org.json.JSONObject

class InterstitialAdLoader(val adConfig: InterstitialAdRequest) :
    AdLoader<BaseAdRequest> {

    /**
     * Null until the first load; once set it is never cleared, which is what makes later load
     * calls fail.
     */
    var trackId: String? = null

    var loadResult: InterstitialAd? = null

    override fun load(adRequest: BaseAdRequest) {
        adRequest as InterstitialAdInfo
        // Any set track id means a load already ran, whatever its outcome, so this call reports
        // REQUEST_TIMES_ERROR and sends nothing.
        if (trackId.isNullOrEmpty().not()) {
            InterstitialLogger.warn(trackId,"loadAd error:" + ErrorCode.REQUEST_TIMES_ERROR.message)
            adConfig.getCallback().onLoadFailed(trackId, ErrorCode.REQUEST_TIMES_ERROR)
            return
        }

        trackId = TrackIdGenerator.generate(adRequest.placementId)

        // Keyed by the request's hashCode so that InterstitialAdData can read the same track id
        // back from the request object.
        adRequest.extras[adRequest.hashCode().toString()] = trackId ?: ""

        InterstitialLogger.info(trackId,"interstitial start loadAd")
        val startParams = JSONObject()
        startParams.put("track_id", trackId)
        CustomLoggerConfig.requestLogger.reportEvent("alliance_request_start", startParams)

        val request = AdRequestManager.run {
            buildRequest(buildParams(adRequest), adRequest, false)
        }

        // If no AdRequestService is registered, the ?. call skips sending and neither callback
        // runs.
        val adRequestService = ServiceManager.get(AdRequestService::class.java)

        adRequestService?.send(
            request,
            AdRequestCallback(
                LoadSuccessCallback<KNAdInfo>(this, adRequest),
                { errorCode ->
                    InterstitialLogger.info(
                        trackId,
                        "interstitial request failed code = ${errorCode.code} msg = ${errorCode.message}"
                    )
                    // 0L takes the creative id slot, since no ad came back; the success and riaid
                    // flags are both false.
                    InterstitialReporter.reportRequestFinish(
                        trackId,
                        0L,
                        false,
                        false,
                        errorCode.message
                    )
                    adConfig.getCallback().onLoadFailed(trackId, errorCode)
                },
                KNData::class.java
            )
        )
    }
}
