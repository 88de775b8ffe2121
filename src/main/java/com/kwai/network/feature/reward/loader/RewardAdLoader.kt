/*
 * Loads a rewarded ad in one pass. It makes the load's track id and passes it to AdRequestManager
 * through the request's extras, then sends the built request through the registered
 * AdRequestService and reports the outcome to the config's callback. The track id field also
 * serves as the once-only guard.
 */
package com.kwai.network.feature.reward.loader

import com.kuaishou.commercial.utility.ioc.ServiceManager
import com.kwai.network.feature.reward.ad.RewardAdImpl
import com.kwai.network.feature.reward.log.RewardLogger.INSTANCE as RewardLogger
import com.kwai.network.feature.reward.model.RewardModel
import com.kwai.network.framework.adCommon.model.KNData
import com.kwai.network.framework.adCommon.util.TrackIdGenerator
import com.kwai.network.framework.adRequest.impl.AdRequestCallback
import com.kwai.network.framework.adRequest.impl.AdRequestManager
import com.kwai.network.library.base.functions.Callback
import com.kwai.network.sdk.constant.ErrorCode
import com.kwai.network.sdk.loader.business.reward.data.RewardAdInfo
import com.kwai.network.sdk.loader.business.reward.data.RewardAdRequest
import com.kwai.network.sdk.loader.common.interf.AdLoader
import services.AdRequestService

/**
 * Loads one rewarded ad from the ad server, as InterstitialAdLoader loads an interstitial: a
 * loader serves one request only, and the ad it brings reaches the request's callback as a
 * RewardAd.
 */
class RewardAdLoader(private val adConfig: RewardAdRequest) : AdLoader<RewardAdInfo> {

    var trackId: String? = null

    override fun load(adRequest: RewardAdInfo) {
        // A second call finds the first load's id and fails at once with REQUEST_TIMES_ERROR under
        // that id, and nothing is sent.
        if (!trackId.isNullOrEmpty()) {
            RewardLogger.warn(trackId, "loadAd error:" + ErrorCode.REQUEST_TIMES_ERROR.message)
            adConfig.getCallback().onLoadFailed(trackId, ErrorCode.REQUEST_TIMES_ERROR)
            return
        }
        val trackId = TrackIdGenerator.generate(adRequest.placementId)
        // This is set before sending, so even a load that later fails blocks every further call.
        this.trackId = trackId
        // buildRequest reads the id back from the extras under this same hash-code key, so this
        // step must come before the request is built. Placement "p1" gives an id of "p1-" followed
        // by a random UUID.
        adRequest.extras[adRequest.hashCode().toString()] = trackId
        RewardLogger.info(trackId, "reward start loadAd")

        val request = AdRequestManager.run {
            buildRequest(buildParams(adRequest), adRequest, true)
        }
        // With no AdRequestService registered, nothing is sent and neither callback runs.
        ServiceManager.get(AdRequestService::class.java)?.send(
            request,
            AdRequestCallback(
                Callback { adInfo ->
                    RewardLogger.info(trackId, "reward request success")
                    val model = RewardModel(adInfo, trackId, adConfig.getAd())
                    adConfig.getCallback().onLoadSuccess(trackId, RewardAdImpl(model))
                },
                { errorCode ->
                    RewardLogger.info(trackId, "reward request failed code = ${errorCode.code} msg = ${errorCode.message}")
                    adConfig.getCallback().onLoadFailed(trackId, errorCode)
                },
                KNData::class.java
            )
        )
    }
}
