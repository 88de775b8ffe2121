package com.kwai.network.framework.adRequest.impl

import com.kwai.network.ads.model.AdSdkConstants
import com.kwai.network.library.base.utils.GaidUtils
import com.kwai.network.framework.adRequest.request.CommonRequest
import com.kwai.network.framework.adRequest.url.AdUrls
import com.kwai.network.sdk.loader.common.AdRequestInfo

/**
 * Builds the ad request that a loader sends: what it asks for, then the request to the ad
 * server's address.
 */
object AdRequestManager {

    /** The placement that the load is for, the app that asks and the device's advertising id. */
    fun buildParams(request: AdRequestInfo): Map<String, Any?> {
        // gaid stays null until GaidUtils.init has read the id in the background, so early loads
        // carry a null gaid.
        return mapOf("tag_id" to request.placementId, "app_id" to AdSdkConstants.appId, "gaid" to GaidUtils.getGaid())
    }

    /**
     * The request for params, with the load's track id (which the loader keeps in the request's
     * extras under its hash code), asking for an ad of the rewarded format, or else of the
     * interstitial.
     */
    fun buildRequest(params: Map<String, Any?>, request: AdRequestInfo, rewarded: Boolean): CommonRequest {
        return CommonRequest().apply {
            url = AdUrls.adRequestUrl
            this.params.putAll(params)
            // This is null when the loader stored no track id under this request's hash code.
            this.params["track_id"] = request.extras[request.hashCode().toString()]
            // Any load other than a rewarded one asks for an interstitial.
            this.params["ad_type"] = if (rewarded) "rewarded" else "interstitial"
        }
    }
}
