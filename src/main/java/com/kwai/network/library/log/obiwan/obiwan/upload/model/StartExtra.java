package com.kwai.network.library.log.obiwan.obiwan.upload.model;

import com.kwai.network.library.base.utils.json.JsonBean;

import java.util.List;

/**
 * The extra of a log upload start: the command, the paths and dates to upload, the network type.
 */
public class StartExtra extends JsonBean {
    public String cmd;
    public List<String> pathList;
    /**
     * Raw longs; nothing here checks how many there are or what order they come in.
     */
    public List<Long> dateRangeList;
    public int networkType;
}
