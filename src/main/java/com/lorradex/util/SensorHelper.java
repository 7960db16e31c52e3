/*
 * Declares sensor lookup and listener registration with a timeout value, for implementations to
 * supply.
 */
package com.lorradex.util;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;

public interface SensorHelper {
    boolean registerListener(SensorEventListener listener, Sensor sensor, int timeout);
    void unregisterListener(SensorEventListener listener);
    Sensor getSensor(int type);
}
