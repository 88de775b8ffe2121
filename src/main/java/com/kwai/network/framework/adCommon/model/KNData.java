package com.kwai.network.framework.adCommon.model;

import com.kwai.network.library.base.utils.json.JsonBean;

import java.util.List;

/**
 * The ads of a server answer to an ad request.
 */
public class KNData extends JsonBean {
    /**
     * Only the first ad is used; a null or empty list fails the load with NO_AD.
     */
    public List<KNAdInfo> adInfoList;
}
