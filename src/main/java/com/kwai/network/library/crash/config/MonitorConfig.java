package com.kwai.network.library.crash.config;

import com.kwai.network.library.base.utils.json.JsonBean;

/**
 * The crash monitor's config: the block config.
 */
public class MonitorConfig extends JsonBean {
    /**
     * Null until set; nothing in this class creates it.
     */
    public BlockConfig blockConfig;
}
