package au.com.elreza.bugpunch;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.Executor;

/**
 * On-device triggers that let a tester file a report with a gesture instead of
 * navigating an in-app menu:
 *
 * <ul>
 *   <li><b>Shake to report</b> — two acceleration spikes in quick succession.
 *       Works on every Android version.</li>
 *   <li><b>Screenshot to report</b> — a screen capture made while the app is in
 *       the foreground. Android 14+ (API 34) only — gated by reflection so the
 *       class still loads and runs on older versions.</li>
 * </ul>
 *
 * Both fire the normal zero-dialog report flow via
 * {@link BugpunchReportingService#reportBug}. A 3-second cooldown stops a burst
 * of triggers from filing duplicates.
 */
public final class BugpunchReportTriggers {

    private static final String TAG = "[Bugpunch.Triggers]";

    // Acceleration magnitude threshold (m/s²). Gravity ≈ 9.8, so 21.5 ≈ 2.2g —
    // a deliberate jab, not a sensor tick.
    private static final float SHAKE_THRESHOLD = 21.5f;
    private static final long SHAKE_WINDOW_MS = 600;        // two spikes within this window = one shake
    private static final long TRIGGER_COOLDOWN_MS = 3000;   // minimum gap between two fired reports

    private static long sFirstSpikeAt;
    private static long sLastTriggerAt;

    private static SensorManager sSensorManager;
    private static SensorEventListener sShakeListener;
    private static Object sScreenCaptureCallback;            // Activity.ScreenCaptureCallback (API 34+)
    private static Activity sScreenshotActivity;

    // Global on/off gates read from the sensor callback + screenshot callback.
    private static volatile boolean sShakeEnabled;
    private static volatile boolean sScreenshotEnabled;

    private BugpunchReportTriggers() {}

    /**
     * Apply the trigger settings. Starts/stops the underlying listeners as
     * needed. Safe to call repeatedly (start is idempotent, stop is a no-op when
     * not running). The listener work is posted to the UI thread.
     */
    public static void setEnabled(final Activity activity, final boolean shake, final boolean screenshot) {
        // Flags are stored before the null check so callbacks already registered honour the new
        // setting even when no Activity is available to start or stop listeners.
        sShakeEnabled = shake;
        sScreenshotEnabled = screenshot;
        if (activity == null) return;

        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                if (shake) startShake(activity); else stopShake();
                if (screenshot) startScreenshot(activity); else stopScreenshot();
                BugpunchLog.i(TAG, "report triggers: shake=" + shake
                    + " screenshot=" + screenshot
                    + (screenshot && !isScreenshotDetectionSupported() ? " (unsupported below Android 14 — shake still works)" : ""));
            }
        });
    }

    /** True when the device can detect screenshots (Android 14+ / API 34). */
    public static boolean isScreenshotDetectionSupported() {
        return Build.VERSION.SDK_INT >= 34;
    }

    // ---- Shake ----

    private static void startShake(Activity activity) {
        if (sShakeListener != null) return; // idempotent
        try {
            SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
            if (sm == null) return;
            Sensor accel = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accel == null) {
                BugpunchLog.i(TAG, "shake-to-report unavailable (no accelerometer)");
                return;
            }
            sSensorManager = sm;
            sShakeListener = new SensorEventListener() {
                @Override public void onSensorChanged(SensorEvent event) {
                    // The listener can outlive a disable briefly, so every event re-checks the
                    // gate.
                    if (!sShakeEnabled) return;
                    float x = event.values[0], y = event.values[1], z = event.values[2];
                    // The magnitude includes gravity, so a device at rest reads about 9.8 and
                    // stays well under the threshold.
                    double g = Math.sqrt(x * x + y * y + z * z);
                    if (g < SHAKE_THRESHOLD) return; // not a jab

                    long now = System.currentTimeMillis();
                    // A spike more than 600 ms after the first one restarts the window instead of
                    // firing, e.g. spikes at 1000 and 1700 ms leave sFirstSpikeAt at 1700 and wait
                    // for a third.
                    if (sFirstSpikeAt > 0 && now - sFirstSpikeAt <= SHAKE_WINDOW_MS) {
                        // Second spike inside the window → a shake.
                        sFirstSpikeAt = 0;
                        fireReport("shake");
                    } else {
                        sFirstSpikeAt = now; // first spike — wait for the second
                    }
                }
                @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {}
            };
            sm.registerListener(sShakeListener, accel, SensorManager.SENSOR_DELAY_UI);
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "shake register failed: " + t);
            // Leaving the listener null lets a later setEnabled call retry registration.
            sShakeListener = null;
        }
    }

    private static void stopShake() {
        if (sShakeListener == null) return;
        try {
            if (sSensorManager != null) sSensorManager.unregisterListener(sShakeListener);
        } catch (Throwable ignored) {}
        sShakeListener = null;
        sSensorManager = null;
        // Resetting the pending spike stops a half-finished shake from pairing with a spike after
        // restart.
        sFirstSpikeAt = 0;
    }

    // ---- Screenshot (API 34+, reflection-gated) ----

    private static void startScreenshot(Activity activity) {
        // Below API 34 the nested class does not exist, so returning early avoids a guaranteed
        // reflective failure; a callback already registered on this Activity is kept, while one on
        // a previous Activity is moved to the new one.
        if (!isScreenshotDetectionSupported()) {
            return;
        }
        if (sScreenCaptureCallback != null) {
            if (sScreenshotActivity == activity) return;
            stopScreenshot();
        }
        try {
            Class<?> callbackClass = Class.forName("android.app.Activity$ScreenCaptureCallback");
            Object callback = Proxy.newProxyInstance(
                callbackClass.getClassLoader(),
                new Class<?>[] { callbackClass },
                new InvocationHandler() {
                    @Override public Object invoke(Object proxy, Method method, Object[] args) {
                        String name = method.getName();
                        if ("onScreenCaptured".equals(name)) {
                            if (sScreenshotEnabled) fireReport("screenshot");
                            return null;
                        }
                        // A Proxy routes Object methods through this handler too; returning null
                        // for hashCode or equals would fail unboxing, so identity semantics are
                        // supplied to keep the callback usable as a key for unregistering.
                        if ("hashCode".equals(name)) return System.identityHashCode(proxy);
                        if ("equals".equals(name)) return proxy == (args != null ? args[0] : null);
                        if ("toString".equals(name)) return "BugpunchScreenCaptureCallback";
                        return null;
                    }
                });
            Method register = Activity.class.getMethod("registerScreenCaptureCallback",
                    Executor.class, callbackClass);
            // Captures are delivered on the main executor, the same thread that registers and
            // unregisters.
            register.invoke(activity, activity.getMainExecutor(), callback);
            sScreenCaptureCallback = callback;
            // The Activity is kept because unregistering must target the same instance it was
            // registered on.
            sScreenshotActivity = activity;
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "screenshot detection unavailable: " + t);
            sScreenCaptureCallback = null;
        }
    }

    private static void stopScreenshot() {
        if (sScreenCaptureCallback == null) return;
        try {
            Class<?> callbackClass = Class.forName("android.app.Activity$ScreenCaptureCallback");
            Method unregister = Activity.class.getMethod("unregisterScreenCaptureCallback", callbackClass);
            if (sScreenshotActivity != null) {
                unregister.invoke(sScreenshotActivity, sScreenCaptureCallback);
            }
        } catch (Throwable ignored) {}
        // State is cleared even if unregistering threw, so the next start registers a fresh
        // callback.
        sScreenCaptureCallback = null;
        sScreenshotActivity = null;
    }

    // ---- Shared ----

    private static void fireReport(String how) {
        long now = System.currentTimeMillis();
        // The timestamp is taken before locking; a caller that waited on the lock compares its
        // earlier time, which can only make the gap look shorter.
        synchronized (BugpunchReportTriggers.class) {
            // The check and the update happen under one lock, so a shake and a screenshot arriving
            // together still file only one report. With a trigger at 10000 ms, any trigger before
            // 13000 ms is dropped.
            if (now - sLastTriggerAt < TRIGGER_COOLDOWN_MS) return; // dedupe bursts of triggers
            sLastTriggerAt = now;
        }
        BugpunchLog.i(TAG, "report trigger: " + how);
        try {
            // Any failure from the reporting flow is swallowed here so it cannot propagate into
            // the sensor or capture callback.
            BugpunchReportingService.reportBug("bug", "", "", null);
        } catch (Throwable t) {
            BugpunchLog.w(TAG, "report trigger failed: " + t);
        }
    }
}
