package com.kwai.network.library.crash.config;

import com.kwai.network.library.base.utils.json.JsonBean;

/**
 * The crash library's feature config, read from JSON; it carries no field yet.
 */
public class FeatureConfig extends JsonBean {
}
