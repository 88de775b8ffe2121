package com.kwai.network.library.log.obiwan.obiwan.upload.model;

import com.kwai.network.library.base.utils.json.JsonBean;

/**
 * The answer to a log upload prepare: the upload task's id.
 */
public class LogPrepareResponse extends JsonBean {
    /**
     * An opaque id kept as text; nothing here parses it.
     */
    public String taskId;
}
