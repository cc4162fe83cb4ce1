package com.ironsource.adqualitysdk.sdk.bridge;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SensorDataListener implements SensorEventListener {
    public final CopyOnWriteArrayList accelerometerSamples;
    public final CopyOnWriteArrayList gyroSamples;
    public final float[] pressure;
    public final float[] magnitude;

    public SensorDataListener(CopyOnWriteArrayList list, CopyOnWriteArrayList list2, float[] fArr, float[] fArr2) {
        this.accelerometerSamples = list;
        this.gyroSamples = list2;
        this.pressure = fArr;
        this.magnitude = fArr2;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        float[] fArr;
        int type = sensorEvent.sensor.getType();
        if (type != 1) {
            if (type != 2) {
                if (type != 4) {
                    if (type == 6) {
                        this.pressure[0] = sensorEvent.values[0];
                        return;
                    }
                    return;
                }
                fArr = (float[]) sensorEvent.values.clone();
                this.gyroSamples.add(fArr);
                return;
            }
            float[] fArr2 = sensorEvent.values;
            this.magnitude[0] = (float) Math.sqrt((double) ((fArr2[2] * fArr2[2]) + ((fArr2[1] * fArr2[1]) + (fArr2[0] * fArr2[0]))));
            return;
        }
        fArr = (float[]) sensorEvent.values.clone();
        this.accelerometerSamples.add(fArr);
    }
}
