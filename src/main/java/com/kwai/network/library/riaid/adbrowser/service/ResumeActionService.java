/*
 * Forwards the schemes list of a resume render event to the ad bridge, wrapped in an IntList and
 * dispatched with IntList.class as the type key. Events without schemes are only logged.
 */
package com.kwai.network.library.riaid.adbrowser.service;

import android.util.Log;

import androidx.annotation.NonNull;

import app.proto.IntList;

import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.render.model.ResumableValue;
import com.kwai.network.library.render.model.ResumeRenderEvent;
import com.kwai.network.library.render.service.base.ResumeService;
import com.kwai.network.library.riaid.adbrowser.adbridge.AdBridgeRegistry;

public class ResumeActionService implements ResumeService {
    @NonNull
    public final AdBridgeRegistry adBridge;

    public ResumeActionService(@NonNull AdBridgeRegistry adBridge) {
        this.adBridge = adBridge;
    }

    /**
     * 将 resumeRenderEvent 的 schemes 发送给 AdBridge
     */
    @Override
    public void resume(int valueSize, @NonNull ResumableValue resumableValue,
            @NonNull ResumeRenderEvent resumeRenderEvent) {
        Logger.debug("ADBrowserLogger",
                "ResumeActionService resumeRenderEvent schemes:" + (resumeRenderEvent.schemes == null ? ""
                        : String.valueOf(resumeRenderEvent.schemes)));
        // Without schemes there is nothing to send, so the method returns after the debug log and
        // the bridge sees no dispatch.
        if (resumeRenderEvent.schemes == null) {
            return;
        }

        Log.i("TextItemNode", "triggerKey = " + resumeRenderEvent.schemes);
        // The event's schemes list is assigned directly as the IntList values, then dispatched
        // under the IntList type.
        IntList intList = new IntList();
        intList.values = resumeRenderEvent.schemes;
        adBridge.dispatch(IntList.class, intList);
    }

}
