/*
 * IoC factory for the interstitial service; each call builds a new InterstitialService instance.
 */
package com.kwai.network.sdk.impl.component;

import com.kuaishou.commercial.utility.ioc.core.Factory;
import com.kwai.network.sdk.core.interstitial.InterstitialService;

public class InterstitialFactory extends Factory {
    @Override
    public Object newInstance() {
        return new InterstitialService();
    }
}
