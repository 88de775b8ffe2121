/*
 * Runs the actions once after a delay taken from the message's timestamp, posted on the handler
 * held by this trigger's own MainHandlerHolder.
 */
package com.kwai.network.library.riaid.adbrowser.trigger;

import androidx.annotation.NonNull;

import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;
import com.kwai.network.library.riaid.adbrowser.timer.MainHandlerHolder;

import app.proto.Series2;

import java.util.Map;

public class TimeoutTrigger extends BaseTrigger<Series2> {
    public final Series2 timeoutData;
    public final MainHandlerHolder timer = new MainHandlerHolder();

    public TimeoutTrigger(@NonNull AdBrowserContext context,
                          @NonNull Map<Integer, Scene> scenes,
                          @NonNull Series2 timeoutData) {
        super(context, scenes, timeoutData);
        this.timeoutData = timeoutData;
    }

    @Override
    public boolean execute() {
        Logger.debug("ADBrowserLogger", "触发器将要执行了execute 触发器类型：ADTimeoutTrigger 触发器key: " + getKey());
        // A zero or negative delay means the trigger does not arm, and execute returns false.
        if (timeoutData.timestamp <= 0) {
            return false;
        }
        // Handler.postDelayed takes milliseconds; each call to execute posts another run, so
        // calling it twice runs the actions twice.
        timer.mainHandler.postDelayed(this::executeActions, timeoutData.timestamp);
        return true;
    }

    @Override
    public void cancel() {
        stopActions();
        // Passing null removes every pending callback and message on this handler, including a
        // delayed run not yet fired.
        timer.mainHandler.removeCallbacksAndMessages(null);
    }
}
