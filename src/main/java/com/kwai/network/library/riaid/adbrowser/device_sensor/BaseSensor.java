package com.kwai.network.library.riaid.adbrowser.device_sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One of the device's sensors, of the type a subclass gives, whose readings go to a
 * SensorListener from start to stop.
 */
public abstract class BaseSensor implements SensorEventListener {
    @Nullable
    public SensorManager sensorManager;
    @Nullable
    public SensorListener listener;

    public abstract int getType();

    /**
     * False when the device has no sensor of the type.
     */
    public boolean start(@NonNull Context context, @NonNull SensorListener listener) {
        // The manager is kept even when no sensor is found, so stop() still unregisters after a
        // failed start.
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager != null ? sensorManager.getDefaultSensor(getType()) : null;
        if (sensor == null) {
            return false;
        }
        // The listener is set before registering so that onSensorChanged has somewhere to deliver
        // the first reading.
        this.listener = listener;
        // A false result means registration failed, and the listener stays set in that case.
        return sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * May be called without a successful start. Afterwards late readings are dropped because
     * listener is null.
     */
    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        listener = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (listener != null) {
            listener.onSensorChanged(getType(), event.values);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
