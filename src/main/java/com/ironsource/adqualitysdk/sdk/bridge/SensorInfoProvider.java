package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool$1;

import org.json.JSONObject;

public final class SensorInfoProvider implements DataCollector {

    public final Context context;

    public SensorInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public final SettingsSnapshot collect() {
        ArrayList<Integer> codes = new ArrayList<Integer>();

        android.hardware.SensorManager sm = (android.hardware.SensorManager) context.getSystemService(StringFog.decrypt("", ""));
        if (sm == null) {
            codes.add(Integer.valueOf(60));
            return new SettingsSnapshot(false, codes, null, StringFog.decrypt("",""));
        }

        android.hardware.Sensor accel = sm.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER);
        android.hardware.Sensor gyro = sm.getDefaultSensor(android.hardware.Sensor.TYPE_GYROSCOPE);
        android.hardware.Sensor baro = sm.getDefaultSensor(android.hardware.Sensor.TYPE_PRESSURE);
        android.hardware.Sensor magnetic = sm.getDefaultSensor(android.hardware.Sensor.TYPE_MAGNETIC_FIELD);

        if (gyro == null) {
            codes.add(Integer.valueOf(61));
        }
        if (baro == null) {
            codes.add(Integer.valueOf(62));
        }

        final CopyOnWriteArrayList<float[]> accelSamples = new CopyOnWriteArrayList<float[]>();
        final CopyOnWriteArrayList<float[]> gyroSamples = new CopyOnWriteArrayList<float[]>();
        final float[] pressureLast = new float[]{Float.NaN};
        final float[] lightLast = new float[]{Float.NaN};

        final CountDownLatch latch = new CountDownLatch(1);
        final HandlerThread ht = new HandlerThread(StringFog.decrypt("", ""));
        ht.start();
        final Handler h = new Handler(ht.getLooper());
        final SensorDataListener listener = new SensorDataListener(accelSamples, gyroSamples, pressureLast, lightLast);
        try {
            if (accel != null) sm.registerListener(listener, accel, android.hardware.SensorManager.SENSOR_DELAY_FASTEST, h);
            if (gyro != null) sm.registerListener(listener, gyro, android.hardware.SensorManager.SENSOR_DELAY_FASTEST, h);
            if (baro != null) sm.registerListener(listener, baro, android.hardware.SensorManager.SENSOR_DELAY_FASTEST, h);
            if (magnetic != null) sm.registerListener(listener, magnetic, android.hardware.SensorManager.SENSOR_DELAY_FASTEST, h);

            // collect for up to 500ms
            h.postDelayed(new ConnectionPool$1(latch, 3), 500);
            latch.await(600, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            sm.unregisterListener(listener);
            ht.quitSafely();
        }

        // compute summary features
        double accVar = computeVariance(accelSamples);
        float stillRatio;
        {
            int still = 0;
            if (!accelSamples.isEmpty()) {
                for (float[] v : accelSamples) {
                    float m = Math.abs(v[0]) + Math.abs(v[1]) + Math.abs(v[2]);
                    if (m < 0.05f) still++;
                }
                stillRatio = (float) still / accelSamples.size();
            } else {
                stillRatio = 0.0f;
            }
        }
        if (accelSamples.isEmpty() && accel != null) {
            codes.add(Integer.valueOf(60));
        }
        if (stillRatio > 0.9f) {
            codes.add(Integer.valueOf(63));
        }

        double gyroVar = computeVariance(gyroSamples);

        Float luxNorm = null;
        try {
            int lux = Settings.System.getInt(context.getContentResolver(), StringFog.decrypt("",""), -1);
            if (lux >= 0) luxNorm = Float.valueOf(lux / 255.0f);
        } catch (Exception ignored) {}
        if (luxNorm != null && luxNorm.floatValue() == 0f) {
            codes.add(Integer.valueOf(64));
        }

        boolean barometer = (baro != null);

        String payload;
        try {
            JSONObject js = new JSONObject();
            js.put(StringFog.decrypt("",""), accVar);
            js.put(StringFog.decrypt("",""), gyroVar);
            js.put(StringFog.decrypt("",""), stillRatio);
            if (luxNorm != null) js.put(StringFog.decrypt("",""), luxNorm.doubleValue());
            js.put(StringFog.decrypt("",""), barometer);
            Float lightValue = Float.isNaN(lightLast[0]) ? null : Float.valueOf(lightLast[0]);
            if (lightValue != null) js.put(StringFog.decrypt("",""), lightValue.doubleValue());
            payload = js.toString();
        } catch (Exception e) {
            payload = StringFog.decrypt("","");
        }

        return new SettingsSnapshot(codes.isEmpty(), codes, payload, null);
    }

    public static double computeVariance(CopyOnWriteArrayList<float[]> samples) {
        if (samples.size() < 2) return 0.0;
        // average variance across x,y,z
        double var = 0.0;
        for (int i = 0; i <= 2; i++) {
            double mean = 0.0;
            for (float[] s : samples) mean += s[i];
            mean /= samples.size();
            double v = 0.0;
            for (float[] s : samples) {
                double d = s[i] - mean;
                v += d * d;
            }
            v /= samples.size();
            var += v;
        }
        return var / 3.0;
    }

    @Override
    public final String getName() {
        return StringFog.decrypt("", "");
    }
}
