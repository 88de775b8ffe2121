package com.kwai.network.sdk.impl.component;

import com.kuaishou.commercial.utility.ioc.core.Factory;
import com.kwai.network.sdk.core.network.service.NetworkHelper;

/**
 * IoC factory that builds a new NetworkHelper on each call.
 */
public class NetworkHelperFactory extends Factory {
    @Override
    public Object newInstance() {
        return new NetworkHelper();
    }
}
