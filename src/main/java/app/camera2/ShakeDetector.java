/*
 * Turns accelerometer events into a one-shot callback, a() on the CameraPreview held in
 * listener.c, fired when the device settles after moving. state is 0 before the first reading, 2
 * while consecutive readings differ past the threshold, and 1 otherwise. lastX/Y/Z keep the
 * previous reading for comparison.
 */
package app.camera2;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.amap.api.col.util.e3_2;
import com.wildma.idcardcamera.camera.CameraPreview;

import java.util.Calendar;

/**
 * 文件名: ShakeDetector

 * 类描述: 手机晃动监听类
 */
public final class ShakeDetector implements SensorEventListener {
    public SensorManager sensorManager;
    public Sensor sensor;
    public Calendar calendar;
    public boolean shaking;
    public int lastX;
    public int lastY;
    public int lastZ;
    public int state;
    public long lastShakeTime;
    public e3_2 listener;

    public static ShakeDetector instance;

    public ShakeDetector() {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor s = event.sensor;
        if (s == null) {
            return;
        }

        if (s.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Readings are truncated to int, so every per-axis change is a whole number.
            int x = (int) event.values[SensorManager.DATA_X];
            int y = (int) event.values[SensorManager.DATA_Y];
            int z = (int) event.values[SensorManager.DATA_Z];

            long currentTimeMillis = 0;
            calendar = Calendar.getInstance();
            if (calendar != null) {
                currentTimeMillis = calendar.getTimeInMillis();
            }
            int second = 0;
            if (calendar != null) {
                second = calendar.get(Calendar.SECOND);
            }


            if (state != 0) {
                int px = Math.abs(lastX - x);
                int py = Math.abs(lastY - y);
                int pz = Math.abs(lastZ - z);

                // 设置晃动阀值，可以修改
                double pRange = 1.4;
                // A change of 1 on one axis gives 1.0 and counts as still, while 1 on two axes
                // gives about 1.414 and counts as moving.
                double value = Math.sqrt(px * px + py * py + pz * pz);
                if (value > pRange) {
                    state = 2;
                } else {
                    // The first still reading after movement starts the settle timer; it cannot
                    // fire in the same call, since elapsed time is then 0.
                    if (state == 2) {
                        lastShakeTime = currentTimeMillis;
                        shaking = true;
                    }
                    // Fires only once still readings have kept arriving for over 500 ms. New
                    // movement sets state 2 but leaves shaking set, so the timer restarts when it
                    // stops again.
                    if (shaking && (currentTimeMillis - lastShakeTime) > 500) {
                        shaking = false;
                        if (listener != null) {
                            ((CameraPreview) listener.c).a();
                        }
                    }
                    state = 1;
                }
            } else {
                lastShakeTime = currentTimeMillis;
                state = 1;
            }


            lastX = x;
            lastY = y;
            lastZ = z;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
