package com.kwai.network.library.crash;

import com.kwai.network.library.base.utils.json.JsonBean;

/**
 * The crash library's upload rate config, read from JSON; it carries no field yet.
 */
public class CrashUploadRateConfig extends JsonBean {
}
