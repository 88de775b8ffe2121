/*
 * Repeats the trigger's actions on an IntervalTimeController driven by the message's total and
 * limit, calling executeActions from each tick.
 */
package com.kwai.network.library.riaid.adbrowser.trigger;

import androidx.annotation.NonNull;

import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;
import com.kwai.network.library.riaid.adbrowser.timer.IntervalTimeController;

import app.proto.Metrics;

import java.util.Map;

public class HeartBeatTrigger extends BaseTrigger<Metrics> {
    @NonNull
    public final Metrics heartBeatData;
    @NonNull
    public final IntervalTimeController timer = new IntervalTimeController();

    public HeartBeatTrigger(@NonNull AdBrowserContext context,
                            @NonNull Map<Integer, Scene> scenes,
                            @NonNull Metrics heartBeatData) {
        super(context, scenes, heartBeatData);
        this.heartBeatData = heartBeatData;
    }

    @Override
    public boolean execute() {
        Logger.debug("ADBrowserLogger", "触发器将要执行了execute 触发器类型：ADHeartBeatTrigger 触发器key: " + getKey());
        // 开启循环器
        if (heartBeatData.limit <= 0 || heartBeatData.total <= 0) {
            return false;
        }
        timer.start(heartBeatData.total, heartBeatData.limit, this::onHeartBeat);
        return true;
    }

    /**
     * Tick details are ignored: every tick runs the full action list.
     */
    private void onHeartBeat(long index, long interval, long elapsed) {
        executeActions();
    }

    @Override
    public void cancel() {
        // Rolls the actions back first, then stops the timer so no later tick runs them again.
        stopActions();
        timer.cancel();
    }
}
