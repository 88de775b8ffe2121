package com.kwai.network.mvp;

import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.sdk.loader.common.full.FullScreenAdListener;

import app.proto.FullConfig;

/**
 * Read-only view of the ad that a page's presenter shows: what the parts of an ad page that both
 * formats share ask of it.
 */
public interface BaseContract {

    KNAdInfo getAdInfo();

    FullConfig getAdData();

    /**
     * The app's listener for this ad's full-screen events.
     */
    FullScreenAdListener getAdListener();
}
