package com.kwai.network.library.crash.model.message;

import com.kwai.network.library.base.utils.json.JsonBean;

/**
 * The reason of an ANR, read from JSON; it carries no field yet.
 */
public class AnrReason extends JsonBean {
}
