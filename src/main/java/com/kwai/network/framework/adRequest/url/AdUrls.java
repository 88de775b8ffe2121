package com.kwai.network.framework.adRequest.url;

import androidx.annotation.NonNull;

/**
 * The ad server's addresses. They all follow one setting, the server's base url: the system
 * property "kwai.ad.server" at start, or setBaseUrl (the example host and the tests point it at
 * the server stand-in).
 */
public final class AdUrls {
    public static volatile String switchUrl;
    public static volatile String adRequestUrl;
    public static volatile String apmLogUrl;
    public static volatile String errorLogUrl;
    public static volatile String crashReportUrl;

    static {
        // With the property unset the base is empty, so every address is a bare path such as
        // "/rest/ad/request" until setBaseUrl runs.
        setBaseUrl(System.getProperty("kwai.ad.server", ""));
    }

    private AdUrls() {
    }

    /** Points every address at the server at baseUrl, such as "http://host:port". */
    public static void setBaseUrl(@NonNull String baseUrl) {
        switchUrl = baseUrl + "/rest/config/switches";
        adRequestUrl = baseUrl + "/rest/ad/request";
        apmLogUrl = baseUrl + "/rest/log/apm";
        errorLogUrl = baseUrl + "/rest/log/error";
        crashReportUrl = baseUrl + "/rest/log/crash";
    }
}
