package com.kwai.network.library.crash.model;

import com.kwai.network.library.base.utils.json.JsonBean;

/**
 * The crash library's remote exception settings, read from JSON; they carry no field yet.
 */
public class ExceptionRemoteConfig extends JsonBean {
}
