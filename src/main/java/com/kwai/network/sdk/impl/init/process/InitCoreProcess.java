/*
 * Sets up the core services: it starts the safe-mode monitor, initializes ServiceManager, stores
 * the SDK config in SdkUtils, registers factories for IKwaiAdSDK and ThreadService, then passes
 * control on with onNext. It extends ChainStep directly, so no task filtering applies, and its
 * onError reports failure without touching the valid flag.
 */
package com.kwai.network.sdk.impl.init.process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chain.ChainStep;
import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.library.adsafemode.SafeModeManager;
import com.kwai.network.library.customLogger.api.CustomLoggerConfig;
import com.kwai.network.sdk.api.InitMode;
import com.kwai.network.sdk.core.IKwaiAdSDK;
import com.kwai.network.sdk.impl.component.KwaiAdSDKFactory;
import com.kwai.network.sdk.impl.component.ThreadServiceFactory;
import com.kwai.network.sdk.impl.init.InitParamsHolder;
import flow.FlowCallback;
import services.ThreadService;
import utils.SdkUtils;

public class InitCoreProcess extends ChainStep<InitParamsHolder, Object, Object> {

    public InitParamsHolder initParams;

    @Override
    public void execute(@NonNull InitParamsHolder initParams, @NonNull FlowCallback callback) {
        this.initParams = initParams;

        // 进入安全模式时记录并切换初始化模式
        SafeModeManager.startSafeModeMonitor(initParams.params.context, () -> {
            CustomLoggerConfig.commonLogger.logError("alliance_sdk_enter_safemode", "");
            initParams.params.initMode = InitMode.SAFE;
        });
        ServiceManager.init(initParams.params.context);
        // Stored before onNext so later steps can read the config through SdkUtils.
        SdkUtils.sdkConfig = initParams.params.config;// 保存 sdk config
        ServiceManager.register(IKwaiAdSDK.class, new KwaiAdSDKFactory());// 注册 IKwaiAdSDK
        ServiceManager.register(ThreadService.class, new ThreadServiceFactory());// 注册线程池
        callback.onNext();
        // Reset after onNext returns; from then on onError has no params and reports nothing.
        this.initParams = null;
    }

    @Override
    public void onError(@Nullable Throwable throwable) {
        if (initParams != null) {
            if (initParams.params.config != null) {
                // Reports the fixed code 1001001 with the throwable's text; a null throwable
                // yields the string "null" because of the string concatenation.
                initParams.params.config.ksInitCallback.onFail(1001001, "" + (throwable == null ? null : throwable.toString()));
            }
        }
    }

    @NonNull
    @Override
    public String getName() {
        return "InitCoreProcess";
    }
}
