package com.kwai.network.library.log.obiwan.obiwan.upload.model;

import com.kwai.network.library.base.utils.json.JsonBean;

import java.util.List;

/**
 * The answer to a log upload start: whether it is allowed, its token and where to upload.
 */
public class LogStartResponse extends JsonBean {
    /**
     * A Java boolean, so it stays false unless the answer sets it.
     */
    public boolean allow;
    public String extra;
    public String tokenId;
    public List<String> appEndpointList;
    public List<String> httpEndpointList;
}
