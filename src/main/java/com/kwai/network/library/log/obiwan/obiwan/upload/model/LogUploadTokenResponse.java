package com.kwai.network.library.log.obiwan.obiwan.upload.model;

import com.kwai.network.library.base.utils.json.JsonBean;

/**
 * The answer to a log upload token request: the token.
 */
public class LogUploadTokenResponse extends JsonBean {
    /**
     * An opaque token kept as text; nothing here reads or checks it.
     */
    public String uploadToken;
}
