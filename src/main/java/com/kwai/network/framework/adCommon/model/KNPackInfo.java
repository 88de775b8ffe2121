package com.kwai.network.framework.adCommon.model;

import com.kwai.network.library.base.utils.json.JsonBean;

/**
 * What an ad shows: its template, base64 encoded, and its video.
 */
public class KNPackInfo extends JsonBean {
    /**
     * RewardModel decodes this only on first access to fullConfig; it may be null.
     */
    public String riaidBase64Str;
    public VideoInfo videoInfo;

    /**
     * The ad's video: its size and where it is served.
     */
    public static class VideoInfo extends JsonBean {
        public int width;
        public int height;
        public CDN cdn;

        /**
         * Where the video is served.
         */
        public static class CDN extends JsonBean {
            /**
             * A null anywhere along the path from knPackInfo hands the player a null data source.
             */
            public String url;
        }
    }
}
