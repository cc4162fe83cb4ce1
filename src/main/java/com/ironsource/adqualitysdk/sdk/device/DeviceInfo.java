/*
 * Collects device facts into JSON objects held in static fields: display size, Wi-Fi connection
 * details and available memory. Display size lives in one shared object, created on first use with
 * -1 for width and height. refreshDisplaySize overwrites that object from window metrics on API 30
 * and above, or from resource display metrics otherwise. Wi-Fi details are cached and reused while
 * the configured time-to-live, measured against elapsed realtime, has not run out. Errors are
 * logged and swallowed everywhere except getWifiInfo, which can throw.
 */
package com.ironsource.adqualitysdk.sdk.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DeviceInfo {

    public static final String LOG_TAG = StringFog.decrypt("", "");
    public static final String KEY_WIFI_INFO = StringFog.decrypt("", "");
    public static final String KEY_DISPLAY = StringFog.decrypt("", "");
    public static final String KEY_MEMORY = StringFog.decrypt("", "");
    public static final String KEY_DENSITY = StringFog.decrypt("", "");
    public static final String KEY_SCREEN = StringFog.decrypt("", "");
    public static final String KEY_ORIENTATION = StringFog.decrypt("", "");
    public static final String KEY_WIDTH = StringFog.decrypt("", "");
    public static final String KEY_HEIGHT = StringFog.decrypt("", "");
    public static final String KEY_BSSID = StringFog.decrypt("", "");
    public static final String KEY_SUPPLICANT_STATE = StringFog.decrypt("", "");
    public static final String KEY_RSSI = StringFog.decrypt("", "");
    public static final String KEY_LINK_SPEED = StringFog.decrypt("", "");
    public static final String KEY_TIMESTAMP = StringFog.decrypt("", "");
    public static final String KEY_SSID = StringFog.decrypt("", "");
    public static final String KEY_CACHE_TTL = StringFog.decrypt("", "");
    public static final String KEY_PLATFORM = StringFog.decrypt("", "");
    public static final String KEY_VERSION = StringFog.decrypt("", "");
    public static final String KEY_CARRIER = StringFog.decrypt("", "");
    public static final String KEY_LOCALE = StringFog.decrypt("", "");
    public static final String KEY_TIMEZONE = StringFog.decrypt("", "");
    public static final String KEY_BATTERY = StringFog.decrypt("", "");
    public static final String KEY_STORAGE = StringFog.decrypt("", "");
    public static final String KEY_CPU = StringFog.decrypt("", "");
    public static final String KEY_ABI = StringFog.decrypt("", "");
    public static final String KEY_MODEL = StringFog.decrypt("", "");

    /**
     * Shared across callers. It is created under the class lock in getDisplayInfo and changed in
     * place by putDisplaySize.
     */
    public static JSONObject displayInfo = null;
    /**
     * Volatile so a query made on one thread is seen by others. lastWifiQueryTime holds the
     * elapsedRealtime value taken when this object was built.
     */
    public static volatile JSONObject cachedWifiInfo;
    public static volatile long lastWifiQueryTime;
    public static JSONObject cachedInfo;

    /**
     * Synchronized on the class, so two refreshes cannot interleave their writes to the shared
     * display object. A null context does nothing.
     */
    public static synchronized void refreshDisplaySize(Context context) {
        if (context != null) {
            try {
                WindowManager wm = (WindowManager) context.getSystemService(StringFog.decrypt("", ""));
                if (wm != null && Build.VERSION.SDK_INT >= 30) {
                    try {
                        Rect bounds = wm.getCurrentWindowMetrics().getBounds();
                        if (bounds != null) {
                            // Height is passed first, matching putDisplaySize's parameter order.
                            putDisplaySize(bounds.height(), bounds.width());
                            return;
                        }
                    } catch (Throwable t) {
                        Logger.log(LOG_TAG, LOG_TAG, StringFog.decrypt("", ""), t, null, false);
                    }
                }
                // Falls back to the resource display metrics when window metrics are unavailable.
                Resources res = context.getResources();
                if (res != null) {
                    DisplayMetrics dm = res.getDisplayMetrics();
                    if (dm != null) {
                        putDisplaySize(dm.heightPixels, dm.widthPixels);
                    }
                }
            } catch (Throwable t) {
                Logger.log(LOG_TAG, LOG_TAG, StringFog.decrypt("", ""), t, null, false);
            }
        }
    }

    public static JSONObject getWifiInfo(Context context) throws JSONException {
        if (cachedWifiInfo != null) {
            Config config = ConfigProvider.getInstance();
            JSONObject settings;
            synchronized (config) {
                settings = (JSONObject) config.type;
            }
            // A missing settings object, a missing key or a negative value gives a TTL of 0. That
            // forces a fresh query, because the elapsed time is never below zero.
            int ttl = settings == null ? 0 : Math.max(0, settings.optInt(config.wifiCacheTtlKey, 0));
            long now = SystemClock.elapsedRealtime();
            // Example: with a TTL of 5000, a last query at 10000 and now at 12000, the difference
            // is 2000, which is under 5000, so the cached object is reused.
            if (now - lastWifiQueryTime < ttl) {
                return ResponseBuilder.build(cachedWifiInfo, false);
            }
        }

        WifiManager wifiManager = (WifiManager) context.getSystemService(StringFog.decrypt("", ""));
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        JSONObject info = new JSONObject();
        info.put(KEY_TIMESTAMP, System.currentTimeMillis());
        // The timestamp is always stored. Signal strength and link speed are added only once the
        // supplicant state is COMPLETED.
        if (wifiInfo != null) {
            info.put(KEY_SUPPLICANT_STATE, wifiInfo.getSupplicantState());
            if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                info.put(KEY_RSSI, wifiInfo.getRssi());
                info.put(KEY_LINK_SPEED, wifiInfo.getLinkSpeed());
            }
        }
        cachedWifiInfo = info;
        lastWifiQueryTime = SystemClock.elapsedRealtime();
        return ResponseBuilder.build(cachedWifiInfo, false);
    }

    public static int getAvailableMemoryMb(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(StringFog.decrypt("", ""));
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            // Divides by 2^20 bytes, so 3221225472 bytes becomes 3072. Any failure, including a
            // null service, is logged and yields 0.
            long mb = mi.availMem / 1048576L;
            return (int) mb;
        } catch (Throwable t) {
            Logger.warn(LOG_TAG, StringFog.decrypt("", "") + t.getLocalizedMessage());
            return 0;
        }
    }

    public static void putDisplaySize(final int height, final int width) {
        // Zero or negative sizes are ignored, so the -1 placeholders stay until a real size
        // arrives.
        if (height <= 0 || width <= 0) return;
        try {
            JSONObject info = getDisplayInfo();
            info.put(KEY_WIDTH, width);
            info.put(KEY_HEIGHT, height);
        } catch (Throwable t) {
            Logger.log(LOG_TAG, LOG_TAG, StringFog.decrypt("", ""), t, null, false);
        }
    }

    /**
     * Created once on first call; later calls return the same object, which putDisplaySize then
     * changes in place.
     */
    public static synchronized JSONObject getDisplayInfo() {
        if (displayInfo == null) {
            displayInfo = new JSONObject();
            try {
                displayInfo.put(KEY_WIDTH, -1);
                displayInfo.put(KEY_HEIGHT, -1);
            } catch (JSONException ignore) {
            }
        }
        return displayInfo;
    }
}
