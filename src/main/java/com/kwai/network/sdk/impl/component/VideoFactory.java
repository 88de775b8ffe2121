/*
 * IoC factory for video playback; each call builds a new VideoMediaServiceImpl instance.
 */
package com.kwai.network.sdk.impl.component;

import com.kuaishou.commercial.utility.ioc.core.Factory;
import com.kwai.network.sdk.core.video.VideoMediaServiceImpl;

public class VideoFactory extends Factory {
    @Override
    public Object newInstance() {
        return new VideoMediaServiceImpl();
    }
}
