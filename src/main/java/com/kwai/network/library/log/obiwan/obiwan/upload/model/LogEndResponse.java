package com.kwai.network.library.log.obiwan.obiwan.upload.model;

import com.kwai.network.library.base.utils.json.JsonBean;

/**
 * The answer to a log upload end: where the uploaded file can be downloaded.
 */
public class LogEndResponse extends JsonBean {
    /**
     * Kept as text; nothing here checks that it is a url.
     */
    public String fileDownloadUrl;
}
