package com.kwai.network.library.riaid.adbrowser.trigger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.helper.ViewTypeHelper;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;

import app.proto.Frame2;
import app.proto.FullConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the key-to-trigger map together with the context and full config. The constructor builds
 * one trigger for each of the config's trigger frames, keyed as ViewTypeHelper.getTypeCode gives.
 */
public class TriggerRegistry {
    @NonNull
    public final Map<Integer, Trigger> triggers = new HashMap<>();
    @NonNull
    public final AdBrowserContext context;
    @NonNull
    public final FullConfig config;

    public TriggerRegistry(@NonNull AdBrowserContext context, @NonNull FullConfig config,
            @NonNull Map<Integer, Scene> scenes) {
        this.context = context;
        this.config = config;
        for (Frame2 frame : config.ranges) {
            Trigger trigger = createTrigger(frame, scenes);
            if (trigger != null) {
                triggers.put(ViewTypeHelper.getTypeCode(frame), trigger);
            }
        }
    }

    /**
     * The trigger of the frame's first set kind, in getTypeCode's order; null for an empty frame.
     */
    @Nullable
    private Trigger createTrigger(@Nullable Frame2 frame, @NonNull Map<Integer, Scene> scenes) {
        if (frame == null) {
            return null;
        } else if (frame.senary != null) {
            return new SensorTrigger(context, scenes, frame.senary);
        } else if (frame.quinary != null) {
            return new VideoDurationTimeoutTrigger(context, scenes, frame.quinary);
        } else if (frame.quaternary != null) {
            return new ConditionTrigger(context, scenes, frame.quaternary);
        } else if (frame.tertiary != null) {
            return new GeneralTrigger(context, scenes, frame.tertiary);
        } else if (frame.secondary != null) {
            return new HeartBeatTrigger(context, scenes, frame.secondary);
        } else if (frame.primary != null) {
            return new TimeoutTrigger(context, scenes, frame.primary);
        }
        return null;
    }
}
