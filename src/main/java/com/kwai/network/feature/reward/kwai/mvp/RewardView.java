package com.kwai.network.feature.reward.kwai.mvp;

import com.kwai.network.framework.adCommon.activity.AdPageView;

/**
 * The reward page as its presenter sees it.
 */
public interface RewardView extends AdPageView {
}
