/*
 * IoC factory for image options; each call builds a new ImageOptionsProvider instance.
 */
package com.kwai.network.sdk.impl.component;

import com.kuaishou.commercial.utility.ioc.core.Factory;
import com.kwai.network.sdk.core.image.ImageOptionsProvider;

public class ImageFactory extends Factory {
    @Override
    public Object newInstance() {
        return new ImageOptionsProvider();
    }
}
