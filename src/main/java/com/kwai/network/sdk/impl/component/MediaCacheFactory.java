/*
 * IoC factory for media caching; each call builds a new MediaCacheServiceImpl instance.
 */
package com.kwai.network.sdk.impl.component;

import com.kuaishou.commercial.utility.ioc.core.Factory;
import com.kwai.network.sdk.core.seriveimpl.MediaCacheServiceImpl;

public class MediaCacheFactory extends Factory {
    @Override
    public Object newInstance() {
        return new MediaCacheServiceImpl();
    }
}
