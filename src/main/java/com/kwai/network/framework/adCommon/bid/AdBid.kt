package com.kwai.network.framework.adCommon.bid

import com.kuaishou.commercial.utility.ioc.ServiceManager
import com.kwai.network.framework.adCommon.model.KNAdInfo
import com.kwai.network.framework.adRequest.request.CommonRequest
import com.kwai.network.library.log.api.Logger
import com.kwai.network.sdk.loader.common.interf.AdActionHandler
import services.NetworkApi

/**
 * Tells the ad server how an ad did in the app's bidding: handleShow that it won, handleClose that
 * it lost, at each url that the ad's track info gives for that action type, with the load's track
 * id.
 */
open class AdBid(private val adInfo: KNAdInfo, private val trackId: String?) : AdActionHandler {

    override fun handleShow() {
        report(ACTION_TYPE_BID_WIN)
    }

    override fun handleClose() {
        report(ACTION_TYPE_BID_LOSS)
    }

    /**
     * Each matching url gets its own request. No NetworkApi service, no track info or no urls for
     * the action means nothing is sent.
     */
    private fun report(actionType: Int) {
        val network = ServiceManager.get(NetworkApi::class.java) ?: return
        adInfo.adTrackInfo.orEmpty().filter { it.actionType == actionType }
            .flatMap { it.adTrackUrl.orEmpty() }
            .forEach { trackUrl ->
                val request = CommonRequest().apply {
                    url = trackUrl.url
                    params["track_id"] = trackId
                }
                network.enqueue(request, object : NetworkApi.Listener {
                    // Success needs no handling; a failure is only logged and never retried.
                    override fun onSuccess(request: NetworkApi.Request, data: Any?, info: NetworkApi.Listener.ResponseInfo) {
                    }

                    override fun onFailure(request: NetworkApi.Request, exception: Exception, info: NetworkApi.Listener.ResponseInfo) {
                        Logger.warn("AdBid", "action $actionType not reported to ${request.url}: $exception")
                    }
                })
            }
    }

    companion object {
        /**
         * These are compared with AdTrackInfo.actionType from the server, so they must match the
         * values it sends.
         */
        const val ACTION_TYPE_BID_WIN = 1
        const val ACTION_TYPE_BID_LOSS = 2
    }
}
