package com.kwai.network.library.crash.config;

import com.kwai.network.library.base.utils.json.JsonBean;

/**
 * The crash monitor's main-thread block config, read from JSON; it carries no field yet.
 */
public class BlockConfig extends JsonBean {
}
