package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.SensorManager;
import android.os.Build;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONObject;

public final class EmulatorDetector implements DataCollector {
    public static final String[] emulatorProducts = new String[]{
        StringFog.decrypt("", ""),
        StringFog.decrypt("", ""),
        StringFog.decrypt("", "")
    };
    public static final String[] emulatorModels = new String[]{
        StringFog.decrypt("", ""),
        StringFog.decrypt("", "")
    };
    public final Context context;

    public EmulatorDetector(Context context) {
        this.context = context;
    }

    public static boolean isEmulator() {
        String product = Build.PRODUCT.toLowerCase();
        String model = Build.MODEL;
        String[] emulatorProducts = EmulatorDetector.emulatorProducts;
        int productCount = emulatorProducts.length;

        for(int i = 0; i < productCount; ++i) {
            String p = emulatorProducts[i];
            if (product.contains(p.toLowerCase())) {
                return true;
            }
        }

        String[] emulatorModels = EmulatorDetector.emulatorModels;
        int modelCount = emulatorModels.length;

        for(int i = 0; i < modelCount; ++i) {
            String m = emulatorModels[i];
            if (model.toLowerCase().contains(m.toLowerCase())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final SettingsSnapshot collect() {
        Context context = this.context;

        int sensorCount;
        ArrayList<Integer> packages = new ArrayList<Integer>();
        int cpuCores = Runtime.getRuntime().availableProcessors();
        if (cpuCores < 3) {
            packages.add(50);
        }

        long ramMb;
        try {
            ActivityManager am = (ActivityManager)context.getSystemService(StringFog.decrypt("", ""));
            if (am != null) {
                ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(info);
                ramMb = info.totalMem / 1048576L;
            } else {
                ramMb = 0L;
            }
        } catch (Exception e) {
            ramMb = 0L;
        }

        if (ramMb < 1024L) {
            packages.add(51);
        }

        // Times a fixed busy loop several times; returns mean and variance in nanoseconds
        long[] timingStats;
        try {
            long[] readings = new long[5];

            for(int i = 0; i < readings.length; ++i) {
                long startTime = System.nanoTime();
                long a = 0L;

                for(int j = 0; j < 10000; ++j) {
                    a += (long)j * (long)j;
                }

                readings[i] = System.nanoTime() - startTime;
                if (a == Long.MIN_VALUE) {
                    throw new RuntimeException(StringFog.decrypt("", ""));
                }
            }

            double avg = 0.0;
            long[] samples = readings;
            int sampleCount = readings.length;

            for(int k = 0; k < sampleCount; ++k) {
                long r = samples[k];
                avg += r;
            }

            avg /= (double)readings.length;
            if (avg == 0.0) {
                timingStats = new long[]{0L, 0L};
            } else {
                double variance = 0.0;
                long[] values = readings;
                int valueCount = readings.length;

                for(int k = 0; k < valueCount; ++k) {
                    long r = values[k];
                    double diff = (double)r - avg;
                    variance += diff * diff;
                }

                variance /= (double)readings.length;
                timingStats = new long[]{(long)avg, (long)variance};
            }
        } catch (Exception e) {
            timingStats = new long[]{0L, -1L};
        }

        long timingMean = timingStats[0];
        long timingVar = timingStats[1];
        if (timingVar > 0L && timingMean > 0L) {
            double cv = Math.sqrt((double)timingVar) / (double)timingMean;
            if (cv > 0.5) {
                packages.add(52);
            }
        }

        if (isEmulator()) {
            packages.add(53);
        }

        String fp = Build.FINGERPRINT.toLowerCase();
        if (fp.contains(StringFog.decrypt("", "")) || fp.contains(StringFog.decrypt("", ""))) {
            packages.add(54);
        }

        try {
            SensorManager sm = (SensorManager)context.getSystemService(StringFog.decrypt("", ""));
            if (sm != null) {
                sensorCount = sm.getSensorList(-1).size();
            } else {
                sensorCount = 0;
            }
        } catch (Exception e) {
            sensorCount = 0;
        }

        if (sensorCount < 5) {
            packages.add(55);
        }

        int temp;
        try {
            Intent batteryStatus = context.registerReceiver(null, new IntentFilter(StringFog.decrypt("", "")));
            if (batteryStatus != null) {
                temp = batteryStatus.getIntExtra(StringFog.decrypt("", ""), -1);
            } else {
                temp = -1;
            }
        } catch (Exception e) {
            temp = -1;
        }

        if (temp == 250) {
            packages.add(56);
        }

        JSONObject evidence = new JSONObject();

        try {
            evidence.put(StringFog.decrypt("", ""), isEmulator() || Build.FINGERPRINT.toLowerCase().contains(StringFog.decrypt("", "")) || Build.FINGERPRINT.toLowerCase().contains(StringFog.decrypt("", "")));
        } catch (Exception e) {
        }

        String status;
        try {
            JSONObject json = new JSONObject();
            json.put(StringFog.decrypt("", ""), cpuCores);
            json.put(StringFog.decrypt("", ""), ramMb);
            json.put(StringFog.decrypt("", ""), timingVar);
            json.put(StringFog.decrypt("", ""), sensorCount);
            json.put(StringFog.decrypt("", ""), temp);
            json.put(StringFog.decrypt("", ""), evidence.optBoolean(StringFog.decrypt("", ""), false));
            status = json.toString();
        } catch (Exception e) {
            status = StringFog.decrypt("", "");
        }

        return new SettingsSnapshot(packages.isEmpty(), packages, status, null);
    }
}
