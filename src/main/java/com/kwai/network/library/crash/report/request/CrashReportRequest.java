/*
 * Builds a crash-report request whose JSON body holds the given events under "event", nested in
 * "eventList". The request is sent to the crash report URL from AdUrls.
 */
package com.kwai.network.library.crash.report.request;

import jsonutil.JsonPutUtils;

import com.kwai.network.framework.adRequest.request.BaseAdRequest;
import com.kwai.network.framework.adRequest.url.AdUrls;
import com.kwai.network.library.crash.report.ReportEvent;

import java.util.List;

import org.json.JSONObject;

public class CrashReportRequest extends BaseAdRequest {

    public CrashReportRequest(List<ReportEvent> events) {
        JSONObject contentJson = new JSONObject();

        JSONObject eventList = new JSONObject();

        JsonPutUtils.putList(eventList, "event", events);

        JsonPutUtils.putValue(contentJson, "eventList", eventList);

        // The body is turned into a string here, so later changes to the events list do not reach
        // the request.
        setContent(contentJson.toString());
    }

    @Override
    public String getUrl() {
        return AdUrls.crashReportUrl;
    }
}
