/*
 * Wraps an SDK init callback so results reach it on the main thread through
 * ThreadUtils.mainHandler, and each outcome is also written to the info log and to the common
 * custom logger. Exceptions thrown while posting or logging are caught and logged, so they never
 * reach the caller of onFail or onSuccess.
 */
package com.kwai.network.sdk.impl.init;

import com.kwai.network.framework.adCommon.util.ErrorCodeUtil;
import com.kwai.network.library.base.utils.ThreadUtils;
import com.kwai.network.library.customLogger.api.CustomLoggerConfig;
import com.kwai.network.library.log.api.Logger;
import com.kwai.network.sdk.api.KwaiInitCallback;
import com.kwai.network.sdk.constant.ErrorCode;

public class InitCallbackDelegate implements KwaiInitCallback {

    public final KwaiInitCallback callback;

    public InitCallbackDelegate(KwaiInitCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs on the main thread; the raw code is mapped through ErrorCodeUtil.toErrorCode, and the
     * wrapped callback gets the mapped code and message, not the incoming msg.
     */
    private void notifyFailure(int code) {
        ErrorCode errorCode = ErrorCodeUtil.toErrorCode(code, null);
        callback.onFail(errorCode.getCode(), errorCode.getMessage());
    }

    @Override
    public void onFail(int code, String msg) {
        try {
            // With a null wrapped callback the outcome is still logged and reported to the custom
            // logger.
            if (callback != null) {
                ThreadUtils.mainHandler.post(() -> notifyFailure(code));
            }

            Logger.info("KsInitCallbackDelegate", "onFail:code " + code + " ,msg:" + msg);
            CustomLoggerConfig.commonLogger.logError("alliance_sdk_init_error",
                    "{\"errorCode\":\"" + code + "\"}");
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onSuccess() {
        try {
            if (callback != null) {
                ThreadUtils.mainHandler.post(callback::onSuccess);
            }

            Logger.info("KsInitCallbackDelegate", "onSuccess");
            CustomLoggerConfig.commonLogger.logEvent("alliance_sdk_init_success", "");
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
