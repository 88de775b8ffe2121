/*
 * Forwards render events to the listener, first writing the template name into the event's JSON
 * under "template_name" unless the name is null or empty.
 */
package com.kwai.network.library.riaid.adbrowser.service;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import jsonutil.JsonPutUtils;

import com.kwai.network.library.render.service.base.EventService;
import com.kwai.network.library.riaid.adbrowser.event.EventListener;

import org.json.JSONObject;

/**
 * 转发事件，并在事件数据中附带模板名
 */
public class TemplateEventSender implements EventService {

    @NonNull
    public final EventListener eventSink;

    public final String templateName;

    public TemplateEventSender(@NonNull EventListener eventSink, String templateName) {
        this.eventSink = eventSink;
        this.templateName = templateName;
    }

    @Override
    public void send(@NonNull String eventName, @NonNull JSONObject eventData) {
        // A null or empty name leaves eventData untouched, and the event is forwarded either way.
        if(!TextUtils.isEmpty(this.templateName)){
            JsonPutUtils.putString(eventData, "template_name", this.templateName);
        }
        eventSink.onJsonEvent(eventName, eventData);
    }
}
