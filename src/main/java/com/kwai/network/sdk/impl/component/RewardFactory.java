/*
 * IoC factory for the reward service; each call returns a new RewardService.
 */
package com.kwai.network.sdk.impl.component;

import com.kuaishou.commercial.utility.ioc.core.Factory;
import com.kwai.network.sdk.core.reward.RewardService;

public class RewardFactory extends Factory {
    @Override
    public Object newInstance() {
        return new RewardService();
    }
}
