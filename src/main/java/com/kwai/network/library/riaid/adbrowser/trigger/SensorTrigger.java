package com.kwai.network.library.riaid.adbrowser.trigger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.device_sensor.BaseSensor;
import com.kwai.network.library.riaid.adbrowser.device_sensor.GyroscopeSensor;
import com.kwai.network.library.riaid.adbrowser.device_sensor.LinearAccelerationSensor;
import com.kwai.network.library.riaid.adbrowser.device_sensor.SensorListener;
import com.kwai.network.library.riaid.adbrowser.programming.ProgrammingEngine;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;

import app.proto.Config;
import app.proto.Sample2;

import java.util.Map;

/**
 * Runs its actions once when a reading of its sensor (mode 1 gyroscope, 2 linear acceleration)
 * meets its conditions: each compares its weight with the reading on its axis (mode 1 x, 2 y,
 * 3 z) by its level, as ConditionMatcher compares, and the track's mode folds them as a condition
 * group's operator does (1 OR, 2 AND, 3 NOT AND).
 */
public class SensorTrigger extends BaseTrigger<Config> implements SensorListener {
    @NonNull
    public final Config sensorData;
    @Nullable
    public BaseSensor sensor;

    public SensorTrigger(@NonNull AdBrowserContext context, @NonNull Map<Integer, Scene> scenes,
            @NonNull Config sensorData) {
        super(context, scenes, sensorData);
        this.sensorData = sensorData;
    }

    @Override
    public boolean execute() {
        Logger.debug("ADBrowserLogger", "触发器将要执行了execute 触发器类型：SensorTrigger 触发器key: " + getKey());
        // This drops any sensor from an earlier execute, so a second execute never leaves two
        // sensors listening.
        cancelSensor();
        // Any other mode gives no sensor, and execute then returns false.
        sensor = sensorData.mode == 1 ? new GyroscopeSensor()
                : sensorData.mode == 2 ? new LinearAccelerationSensor() : null;
        // A null config stops here before the sensor starts, so onSensorChanged never reads a null
        // config.
        return sensorData.config != null && sensor != null && sensor.start(context.appContext, this);
    }

    @Override
    public void onSensorChanged(int sensorType, @NonNull float[] values) {
        int operator = sensorData.config.mode;
        // OR folds from false, and AND and NOT AND fold from true. With no conditions, AND fires
        // at the first reading while OR and NOT AND never fire.
        boolean result = operator != 1;
        for (Sample2 condition : sensorData.config.entries) {
            // A mode outside 1 to the reading's length counts as no match. For example, mode 3 on
            // a two-value reading is no match.
            boolean match = condition.mode >= 1 && condition.mode <= values.length
                    && ProgrammingEngine.matchesOrder(condition.level, Float.compare(condition.weight, values[condition.mode - 1]));
            result = operator == 2 || operator == 3 ? result && match : result || match;
        }
        // NOT AND fires when not every condition matches.
        if (operator == 3 ? !result : result) {
            // The sensor stops before the actions run, so the trigger fires once and later
            // readings are ignored.
            cancelSensor();
            executeActions();
        }
    }

    private void cancelSensor() {
        if (sensor != null) {
            sensor.stop();
            sensor = null;
        }
    }

    @Override
    public void cancel() {
        // Both the running actions and the sensor stop, so no reading can start the actions again.
        stopActions();
        cancelSensor();
    }
}
