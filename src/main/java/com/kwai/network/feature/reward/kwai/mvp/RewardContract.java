/*
 * Declares what a reward ad view exposes: ready and closed flags, the creative and track ids, the
 * reward listener, the full config and ad info.
 */
package com.kwai.network.feature.reward.kwai.mvp;

import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.sdk.loader.business.reward.interf.RewardAdListener;

import app.proto.FullConfig;

public interface RewardContract extends com.kwai.network.mvp.BaseContract {

    boolean isReady();

    boolean isClosed();

    long getCreativeId();

    String getTrackId();

    RewardAdListener getAdListener();

    FullConfig getAdData();

    KNAdInfo getAdInfo();
}
