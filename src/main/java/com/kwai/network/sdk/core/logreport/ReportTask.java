/*
 * Base class for one upload request. Events are gathered as JSON objects in eventList and posted
 * under the "eventList" parameter to url through the NetworkApi service found via ServiceManager.
 * Subclasses decide what happens next by implementing onSuccess and onFailure, which run from the
 * network callback, or directly when no service is registered.
 */
package com.kwai.network.sdk.core.logreport;

import androidx.annotation.NonNull;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.framework.adRequest.request.CommonRequest;
import com.kwai.network.framework.adRequest.request.base.BaseRequest;
import com.kwai.network.library.log.api.Logger;

import java.util.List;

import jsonutil.JsonPutUtils;
import services.NetworkApi;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ReportTask {
    public final JSONArray eventList = new JSONArray();
    public final String url;

    public ReportTask(String url) {
        this.url = url;
    }

    /**
     * An empty list sends nothing and calls neither callback. Otherwise each event becomes
     * {"custom_stat_key":..., "custom_stat_value":...} and a single request is sent.
     */
    public void appendEvents(@NonNull List<CustomStatEvent> events) {
        if (events.isEmpty()) {
            return;
        }
        for (CustomStatEvent event : events) {
            JSONObject jsonObject = new JSONObject();
            JsonPutUtils.putString(jsonObject, "custom_stat_key", event.key);
            JsonPutUtils.putString(jsonObject, "custom_stat_value", event.value);
            eventList.put(jsonObject);
        }
        send();
    }

    public final void send() {
        BaseRequest request = new CommonRequest();
        request.url = url;
        request.params.put("eventList", eventList);

        // Without a registered NetworkApi, the failure path runs at once with code 0, so the
        // subclass's onFailure handling, such as requeueing, runs just as it does for a network
        // error.
        NetworkApi networkService = ServiceManager.get(NetworkApi.class);
        if (networkService == null) {
            Logger.warn("ReportNetwork", "自定义埋点上报失败  INetworkService 未注册");
            onFailure(0, "INetworkService 未注册");
            return;
        }

        networkService.enqueue(request, new NetworkApi.Callback<String>(String.class) {
            @Override
            public void onSuccess(NetworkApi.Request call, Object response,
                    @NonNull NetworkApi.Listener.ResponseInfo info) {
                Logger.debug("ReportNetwork", "定义埋点上报成功" + ReportTask.this.eventList);
                ReportTask.this.onSuccess();
            }

            @Override
            public void onFailure(NetworkApi.Request call, Exception e,
                    @NonNull NetworkApi.Listener.ResponseInfo info) {
                Logger.error("ReportNetwork", "自定义埋点上报失败 errCode：" + info.code, e);
                // The code from ResponseInfo is passed along, so subclasses handle network
                // failures through the same onFailure path as the missing-service case.
                ReportTask.this.onFailure(info.code, "自定义埋点上报失败");
            }
        });
    }

    public abstract void onSuccess();

    public abstract void onFailure(int code, String msg);

}
