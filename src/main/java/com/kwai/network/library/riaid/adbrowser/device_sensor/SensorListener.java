/*
 * Callback that receives a sensor's type code together with its latest non-null array of reading
 * values.
 */
package com.kwai.network.library.riaid.adbrowser.device_sensor;

import androidx.annotation.NonNull;

public interface SensorListener {
    void onSensorChanged(int sensorType, @NonNull float[] values);
}
