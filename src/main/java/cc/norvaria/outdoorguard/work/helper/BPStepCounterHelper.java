/*
 * Counts steps from the phone's hardware sensors and forwards each increase to a
 * BPStepCounterProxyListener. startWork registers one listener, on API 19 and later only. It
 * prefers the cumulative step counter and falls back to the step detector. stopWork unregisters
 * that listener and drops the proxy. stepSensorType records which sensor was chosen, so the shared
 * listener knows how to read event values.
 */
package cc.norvaria.outdoorguard.work.helper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import cc.norvaria.outdoorguard.work.listener.BPStepCounterProxyListener;

public class BPStepCounterHelper {
    private Context mContext;
    private BPStepCounterProxyListener counterProxyListener;

    /**********************
     * 计步传感器类型 -1:没有 0计步传感器(TYPE_STEP_COUNTER) 1步测传感器(TYPE_STEP_DETECTOR)
     */
    private int stepSensorType = -1;
    /**
     * The last cumulative counter reading; 0 means no baseline has been taken yet.
     */
    private int lastStepCount;

    private SensorManager sensorManager;
    private SensorEventListener sensorEventListener;

    public BPStepCounterHelper(Context mContext, BPStepCounterProxyListener counterProxyListener) {
        this.mContext = mContext;
        this.counterProxyListener = counterProxyListener;
    }

    public void startWork() {
        // 如果已经开启就不再开启
        if (sensorEventListener == null) {
            sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
            // Step sensors need API 19; below that level nothing is registered.
            if (Build.VERSION.SDK_INT >= 19) {
                initStepListener();
            }
        }
    }

    public void stopWork() {
        if (sensorEventListener != null && sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        // Any event that still arrives is ignored by the listener's null checks.
        this.counterProxyListener = null;
    }

    /**
     * 计步传感器 - 初始化
     */
    private void initStepListener() {
        if (sensorEventListener == null)
            addCountStepListener();

        Sensor countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        // If neither sensor exists, stepSensorType stays -1 and no events arrive.
        if (countSensor != null) {
            stepSensorType = 0;
            sensorManager.registerListener(sensorEventListener, countSensor, sensorManager.SENSOR_DELAY_NORMAL);

        } else if (detectorSensor != null) {
            stepSensorType = 1;
            sensorManager.registerListener(sensorEventListener, detectorSensor, sensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * 计步传感器 - 监听器
     */
    private void addCountStepListener() {
        sensorEventListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                if (stepSensorType == 0) {
                    // The counter reports total steps since boot, so the first event only sets the
                    // baseline. Example: 5000 then 5012 forwards 12; a lower reading forwards
                    // nothing but still becomes the baseline.
                    int tempStep = (int) event.values[0];
                    if (lastStepCount > 0) {
                        if ((tempStep - lastStepCount) > 0 && counterProxyListener != null) {
                            counterProxyListener.onStepCounterAdd((tempStep - lastStepCount));
                        }
                    }
                    lastStepCount = tempStep;
                } else if (stepSensorType == 1) {
                    // The detector sends one event per step, with value 1.0.
                    if (event.values[0] == 1.0) {
                        if (counterProxyListener != null) {
                            counterProxyListener.onStepCounterAdd(1);
                        }
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {

            }
        };

    }
}
