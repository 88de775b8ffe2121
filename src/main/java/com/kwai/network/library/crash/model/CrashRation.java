package com.kwai.network.library.crash.model;

import com.kwai.network.library.base.utils.json.JsonBean;

/**
 * The crash library's report ratio, read from JSON; it carries no field yet.
 */
public class CrashRation extends JsonBean {
}
