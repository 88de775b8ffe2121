/*
 * Marks a full-screen ad as a reward ad, adding no members.
 */
package com.kwai.network.sdk.loader.business.reward.data;

import com.kwai.network.sdk.loader.common.full.FullScreenAd;

public interface RewardAd extends FullScreenAd {

}
