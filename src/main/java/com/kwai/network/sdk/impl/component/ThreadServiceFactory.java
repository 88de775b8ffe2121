/*
 * IoC factory for threading; each call builds a new ThreadServiceImpl instance.
 */
package com.kwai.network.sdk.impl.component;

import com.kuaishou.commercial.utility.ioc.core.Factory;
import com.kwai.network.sdk.core.seriveimpl.ThreadServiceImpl;

public class ThreadServiceFactory extends Factory {
    @Override
    public Object newInstance() {
        return new ThreadServiceImpl();
    }
}
