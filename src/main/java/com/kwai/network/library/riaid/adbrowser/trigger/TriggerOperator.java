/*
 * Front for triggers: builds a TriggerRegistry from the full config and scenes, then looks
 * triggers up by key and runs them.
 */
package com.kwai.network.library.riaid.adbrowser.trigger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;

import app.proto.FullConfig;

import java.util.Map;

public class TriggerOperator {
    @NonNull public final AdBrowserContext context;
    @NonNull public final TriggerRegistry registry;
    @Nullable public Map<Integer, Scene> scenes;

    public TriggerOperator(@NonNull AdBrowserContext context,
                           @NonNull FullConfig fullConfig, @NonNull Map<Integer, Scene> scenes) {
        this.context = context;
        this.scenes = scenes;
        this.registry = new TriggerRegistry(context, fullConfig, scenes);
    }

    /**
     * Returns null and logs an error when the key is not registered; the registry stores only
     * non-null triggers, so a hit is never null.
     */
    @Nullable
    public Trigger getTrigger(int triggerKey) {
        if (registry.triggers.containsKey(triggerKey)) {
            return registry.triggers.get(triggerKey);
        }
        Logger.error("ADBrowserLogger", "ADBaseTriggerOperator触发器中没有这个key: " + triggerKey);
        return null;
    }

    /**
     * Returns false either for an unknown key or when the trigger's own execute reports false.
     */
    public boolean executeTrigger(int triggerKey) {
        Trigger trigger = getTrigger(triggerKey);
        if (trigger != null) {
            return trigger.execute();
        }
        return false;
    }
}
