/*
 * IoC factory for the SDK entry point; it returns whatever KwaiAdSDKImpl.get() provides.
 */
package com.kwai.network.sdk.impl.component;

import com.kuaishou.commercial.utility.ioc.core.Factory;
import com.kwai.network.sdk.impl.KwaiAdSDKImpl;

public class KwaiAdSDKFactory extends Factory {
    @Override
    public Object newInstance() {
        return KwaiAdSDKImpl.get();
    }
}
