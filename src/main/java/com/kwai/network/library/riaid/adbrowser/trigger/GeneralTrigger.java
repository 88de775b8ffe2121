/*
 * Runs its actions straight away each time execute is called and always reports success; cancel
 * rolls them back.
 */
package com.kwai.network.library.riaid.adbrowser.trigger;

import androidx.annotation.NonNull;

import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;

import app.proto.Series;

import java.util.Map;

public class GeneralTrigger extends BaseTrigger<Series> {

    public GeneralTrigger(@NonNull AdBrowserContext context,
            @NonNull Map<Integer, Scene> scenes, @NonNull Series generalData) {
        super(context, scenes, generalData);
    }

    @Override
    public boolean execute() {
        Logger.debug("ADBrowserLogger", "触发器将要执行了execute 触发器类型：ADGeneralTrigger 触发器key: " + getKey());
        // There is no condition or delay here: the actions are those built in the base
        // constructor.
        executeActions();
        return true;
    }

    @Override
    public void cancel() {
        stopActions();
    }
}
