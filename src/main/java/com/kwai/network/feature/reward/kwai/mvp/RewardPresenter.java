/*
 * Base presenter for the reward view, adding nothing to BasePresenter.
 */
package com.kwai.network.feature.reward.kwai.mvp;

public abstract class RewardPresenter extends com.kwai.network.mvp.life.BasePresenter<RewardView> {
}
