package com.kwai.network.framework.adCommon.model;

import com.kwai.network.library.base.utils.json.JsonBean;

import java.util.List;

/**
 * The tracking urls of an ad for one kind of action.
 */
public class AdTrackInfo extends JsonBean {
    /**
     * AdBid compares this with ACTION_TYPE_BID_WIN and ACTION_TYPE_BID_LOSS to pick the urls it
     * reports to.
     */
    public int actionType;
    public List<AdTrackUrl> adTrackUrl;

    /**
     * One tracking url and how it is opened.
     */
    public static class AdTrackUrl extends JsonBean {
        public String url;
        public int urlOpenType;
    }
}
