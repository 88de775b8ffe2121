package com.kwai.network.sdk.impl.component;

import com.kuaishou.commercial.utility.ioc.core.Factory;
import com.kwai.network.sdk.core.network.service.NetworkService;

/**
 * IoC factory that builds a new NetworkService (the network helper) on each call.
 */
public class NetworkHelperFactory extends Factory {
    @Override
    public Object newInstance() {
        return new NetworkService();
    }
}
