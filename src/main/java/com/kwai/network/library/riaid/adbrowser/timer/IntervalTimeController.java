/*
 * Runs a repeating tick on the main thread. Start records a start time and posts the first message
 * at once; each handled message calls the listener, then schedules the next so ticks stay on the
 * interval grid despite listener time. A cancelled flag plus removal of pending messages stops the
 * chain, and all state is guarded by the controller's monitor, which the handler shares.
 */
package com.kwai.network.library.riaid.adbrowser.timer;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.kwai.network.library.log.api.Logger;

import org.jetbrains.annotations.NotNull;

public class IntervalTimeController {
    public long intervalMillis;
    public long startTime;
    public long tickCount;
    public boolean cancelled = false;
    public int maxTicks;
    @Nullable
    public TickListener listener;

    public synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(1);
    }

    public synchronized final IntervalTimeController start(long intervalMillis,
            int maxTicks,
            @NotNull TickListener listener) {
        tickCount = 0;
        this.intervalMillis = intervalMillis;
        this.maxTicks = maxTicks;
        this.cancelled = false;
        this.listener = listener;
        this.startTime = SystemClock.elapsedRealtime();
        // A zero or negative interval posts nothing, so no tick fires and the handler's catch-up
        // loop never runs.
        if (this.intervalMillis > 0) {
            handler.sendMessage(handler.obtainMessage(1));
        }
        return this;
    }

    public synchronized final IntervalTimeController startUnlimited(long intervalMillis,
                                                                    @NotNull TickListener listener) {
        return this.start(intervalMillis, 0, listener);
    }

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NotNull Message msg) {
            synchronized (IntervalTimeController.this) {
                if (cancelled) {
                    Logger.debug("ADBrowserLogger",
                            "IntervalTimeController 本时间控制器已被取消，handler不需要往下执行interval逻辑");
                    return;
                }

                long tempCurrentRealTime = SystemClock.elapsedRealtime();
                long cost_ms = SystemClock.elapsedRealtime();
                listener.onTick(tickCount, intervalMillis,
                        tempCurrentRealTime - startTime);
                cost_ms = SystemClock.elapsedRealtime() - cost_ms;

                long delayMillis;
                tickCount++;
                // Delay is the interval minus listener time, topped up by whole intervals when the
                // listener overran. With 100 ms and a 250 ms listener, -150 becomes -50, then 50.
                delayMillis = intervalMillis - cost_ms;
                while (delayMillis < 0) {
                    delayMillis += intervalMillis;
                }

                // A maxTicks of 0 means unlimited. Otherwise tickCount is already incremented, so
                // with maxTicks 2, ticks 0, 1 and 2 fire before cancel.
                if (maxTicks == 0 || tickCount <= maxTicks) {
                    sendMessageDelayed(
                            obtainMessage(1),
                            delayMillis);
                } else {
                    cancel();
                }
            }
        }
    };

    public interface TickListener {
        void onTick(long index, long interval, long currentTime);
    }
}
