package com.kwai.network.framework.adCommon.model;

import com.kwai.network.library.base.utils.json.JsonBean;

import java.util.List;

/**
 * One ad of a server answer: its creative, its price, what it shows and its tracking urls.
 */
public class KNAdInfo extends JsonBean {
    public long creativeId;
    public String price;
    public KNPackInfo knPackInfo;
    /**
     * This may be null or empty; AdBid then reports nothing for this ad.
     */
    public List<AdTrackInfo> adTrackInfo;
}
