/*
 * Holds one loaded interstitial ad: the server response, the caller's config and the request, plus
 * values derived from them.
 */
package com.kwai.network.feature.interstitial.model

import com.kwai.network.framework.adCommon.model.KNAdInfo
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAdRequest
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAdInfo
import app.proto.FullConfig
import utils.SdkUtils

/**
 * 拉取广告任务过程中的广告数据
 */
class InterstitialAdData(
    var knAdInfo: KNAdInfo,
    var config: InterstitialAdRequest,
    var request: InterstitialAdInfo
) {
    /**
     * Reads the id InterstitialAdLoader stored under the request's hashCode; empty if none was
     * stored.
     */
    val trackId = request.extras[request.hashCode().toString()] ?: ""

    /**
     * Decoded on first access only.
     */
    val riaidInfo: FullConfig? by lazy {
        SdkUtils.parseConfig(knAdInfo.knPackInfo?.riaidBase64Str)
    }

    var rewardGranted =false

}
