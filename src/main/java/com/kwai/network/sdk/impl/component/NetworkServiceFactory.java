/*
 * IoC factory for networking; each call builds a new NetworkService instance.
 */
package com.kwai.network.sdk.impl.component;

import com.kuaishou.commercial.utility.ioc.core.Factory;
import com.kwai.network.sdk.core.network.service.NetworkService;

public class NetworkServiceFactory extends Factory {
    @Override
    public Object newInstance() {
        return new NetworkService();
    }
}
