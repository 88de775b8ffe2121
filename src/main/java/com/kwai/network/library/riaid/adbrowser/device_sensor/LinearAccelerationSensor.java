/*
 * Reports the Android linear-acceleration sensor type through the getType hook inherited from
 * BaseSensor.
 */
package com.kwai.network.library.riaid.adbrowser.device_sensor;

import android.hardware.Sensor;

public class LinearAccelerationSensor extends BaseSensor {
    @Override
    public int getType() {
        return Sensor.TYPE_LINEAR_ACCELERATION;
    }
}
