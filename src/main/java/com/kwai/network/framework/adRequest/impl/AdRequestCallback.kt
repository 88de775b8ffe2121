package com.kwai.network.framework.adRequest.impl

import com.kwai.network.framework.adCommon.model.KNAdInfo
import com.kwai.network.framework.adCommon.model.KNData
import com.kwai.network.framework.adCommon.util.ErrorCodeUtil
import com.kwai.network.library.base.functions.Callback
import com.kwai.network.sdk.constant.ErrorCode
import services.NetworkApi

/**
 * Hears the ad server's answer to an ad request, read into dataClass: its first ad goes to
 * success; an answer without an ad, the server's own error or a request that got no answer goes
 * to failure, as the ErrorCode the app sees.
 */
class AdRequestCallback(
    private val success: Callback<KNAdInfo>,
    private val failure: (ErrorCode) -> Unit,
    dataClass: Class<KNData>
) : NetworkApi.Callback<KNData>(dataClass) {

    override fun onSuccess(request: NetworkApi.Request, data: Any?, info: NetworkApi.Listener.ResponseInfo) {
        // Data that is not KNData, or a null or empty list, gives NO_AD. Ads after the first are
        // dropped.
        val adInfo = (data as? KNData)?.adInfoList?.firstOrNull()
        if (adInfo == null) {
            failure(ErrorCode.NO_AD)
        } else {
            success.onSuccess(adInfo)
        }
    }

    /**
     * A null message counts as no answer even when a code came with it. A known code keeps
     * ErrorCode's own message.
     */
    override fun onFailure(request: NetworkApi.Request, exception: Exception, info: NetworkApi.Listener.ResponseInfo) {
        // only the server's own errors carry a message; the rest got no answer that could be read
        failure(if (info.message == null) ErrorCode.NETWORK_ERROR else ErrorCodeUtil.toErrorCode(info.code, info.message))
    }
}
