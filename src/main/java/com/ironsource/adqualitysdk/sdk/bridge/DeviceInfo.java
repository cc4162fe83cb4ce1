package com.ironsource.adqualitysdk.sdk.bridge;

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

    public static final String TAG = StringFog.decrypt("", "");
    // String constants that this class does not reference itself
    public static final String EXTRA_KEY_1 = StringFog.decrypt("", "");
    public static final String EXTRA_KEY_2 = StringFog.decrypt("", "");
    public static final String EXTRA_KEY_3 = StringFog.decrypt("", "");
    public static final String EXTRA_KEY_4 = StringFog.decrypt("", "");
    public static final String EXTRA_KEY_5 = StringFog.decrypt("", "");
    public static final String EXTRA_KEY_6 = StringFog.decrypt("", "");
    public static final String KEY_WIDTH = StringFog.decrypt("", "");
    public static final String KEY_HEIGHT = StringFog.decrypt("", "");
    public static final String EXTRA_KEY_7 = StringFog.decrypt("", "");
    public static final String KEY_SUPPLICANT_STATE = StringFog.decrypt("", "");
    public static final String KEY_RSSI = StringFog.decrypt("", "");
    public static final String KEY_LINK_SPEED = StringFog.decrypt("", "");
    public static final String KEY_TIMESTAMP = StringFog.decrypt("", "");
    public static final String KEY_BSSID = StringFog.decrypt("", "");
    public static final String KEY_CARRIER = StringFog.decrypt("", "");
    public static final String KEY_CONNECTION = StringFog.decrypt("", "");
    public static final String KEY_DENSITY = StringFog.decrypt("", "");
    public static final String KEY_IP = StringFog.decrypt("", "");
    public static final String KEY_MAC = StringFog.decrypt("", "");
    public static final String KEY_MEMORY = StringFog.decrypt("", "");
    public static final String KEY_MODEL = StringFog.decrypt("", "");
    public static final String KEY_NETWORK_TYPE = StringFog.decrypt("", "");
    public static final String KEY_ORIENTATION = StringFog.decrypt("", "");
    public static final String KEY_OS_VERSION = StringFog.decrypt("", "");
    public static final String KEY_ROTATION = StringFog.decrypt("", "");
    public static final String KEY_SCREEN_TYPE = StringFog.decrypt("", "");
    public static final String KEY_SUBTYPE = StringFog.decrypt("", "");
    public static final String KEY_TYPE = StringFog.decrypt("", "");
    public static final String KEY_TYPE_NAME = StringFog.decrypt("", "");
    public static final String KEY_VENDOR = StringFog.decrypt("", "");

    public static final String EXTRA_KEY_8 = StringFog.decrypt("", "");
    public static final String EXTRA_KEY_9 = StringFog.decrypt("", "");

    public static final String EXTRA_KEY_10 = StringFog.decrypt("", "");

    public static final String EXTRA_KEY_11 = StringFog.decrypt("", "");
    public static final String EXTRA_KEY_12 = StringFog.decrypt("", "");
    public static final String EXTRA_KEY_13 = StringFog.decrypt("", "");
    public static final String EXTRA_KEY_14 = StringFog.decrypt("", "");
    public static final String EXTRA_KEY_15 = StringFog.decrypt("", "");
    public static final String EXTRA_KEY_16 = StringFog.decrypt("", "");
    public static final String EXTRA_KEY_17 = StringFog.decrypt("", "");
    public static final String EXTRA_KEY_18 = StringFog.decrypt("", "");
    public static final String EXTRA_KEY_19 = StringFog.decrypt("", "");

    public static final String EXTRA_VALUE_KEY = StringFog.decrypt("", "");
    public static final String PERCENTAGE_KEY = StringFog.decrypt("", "");
    // The last battery broadcast that SystemEventReceiver saw.
    public static JSONObject broadcastInfo = null;
    public static JSONObject defaultScreenInfo = null;
    public static JSONObject cachedDeviceInfo;

    public static volatile JSONObject cachedWifiInfo;
    public static volatile long lastWifiQueryTime;

    public static synchronized void updateScreenSize(Context context) {
        if (context == null) return;
        try {
            WindowManager wm = (WindowManager) context.getSystemService(StringFog.decrypt("", ""));
            if (wm != null) {
                if (Build.VERSION.SDK_INT >= 30) {
                    try {
                        Rect bounds = wm.getCurrentWindowMetrics().getBounds();
                        if (bounds != null) {
                            storeScreenSize(bounds.height(), bounds.width());
                            return;
                        }
                    } catch (Throwable et) {
                        ErrorLogger.logErrorDetailed(TAG, TAG, StringFog.decrypt(
                                "",
                                ""), et, null, false);
                    }
                }
            }
            Resources resources = context.getResources();
            if (resources != null) {
                DisplayMetrics dm = resources.getDisplayMetrics();
                if (dm != null) {
                    storeScreenSize(dm.heightPixels, dm.widthPixels);
                }
            }
        } catch (Throwable t) {
            ErrorLogger.logErrorDetailed(TAG, TAG, StringFog.decrypt(
                    "",
                    ""), t, null, false);
        }
    }

    // Reuses the cached wifi info while it is younger than the configured interval (ms)
    public static JSONObject getWifiInfo(Context context) throws JSONException {
        if (cachedWifiInfo != null) {
            SdkSettings adUnitConfig = SdkSingleton.getInstance();
            JSONObject cfg;
            synchronized (adUnitConfig) {
                cfg = (JSONObject) adUnitConfig.type;
            }
            int ttlMs = cfg == null ? 0 : Math.max(0, cfg.optInt(adUnitConfig.wifiCacheTtlKey, 0));
            long now = SystemClock.elapsedRealtime();
            if ((now - lastWifiQueryTime) < ttlMs) {
                return JsonUtils.copyJson(cachedWifiInfo, false);
            }
        }

        WifiManager wm = (WifiManager) context.getSystemService(StringFog.decrypt("", ""));

        //noinspection MissingPermission
        WifiInfo wifiInfo = wm.getConnectionInfo();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(KEY_TIMESTAMP, System.currentTimeMillis());
        if (wifiInfo != null) {
            jsonObject.put(KEY_SUPPLICANT_STATE, wifiInfo.getSupplicantState());
            if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                jsonObject.put(KEY_RSSI, wifiInfo.getRssi());
                jsonObject.put(KEY_LINK_SPEED, wifiInfo.getLinkSpeed());
            }
        }
        cachedWifiInfo = jsonObject;
        lastWifiQueryTime = SystemClock.elapsedRealtime();
        return JsonUtils.copyJson(cachedWifiInfo, false);
    }

    public static int getAvailableMemoryMb(Context context) {
        int result;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(StringFog.decrypt("", ""));
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            result = (int) (memoryInfo.availMem / 0x100000L);
        } catch (Throwable t) {
            String err = StringFog.decrypt("",
                    "") + t.getLocalizedMessage();

            ErrorLogger.logError(TAG, err);
            result = 0;
        }
        return result;
    }

    public static synchronized JSONObject getDefaultScreenInfo() {
        if (defaultScreenInfo == null) {
            defaultScreenInfo = new JSONObject();
            try {
                defaultScreenInfo.put(KEY_WIDTH, -1);
                defaultScreenInfo.put(KEY_HEIGHT, -1);
            } catch (JSONException e) {
                // should never - for some reason cant put screen size
            }
        }

        return defaultScreenInfo;
    }

    public static void storeScreenSize(int height,
                                       int width) {
        try {
            if (height > 0 && width > 0) {
                JSONObject defaultScreenInfo = getDefaultScreenInfo();
                defaultScreenInfo.put(KEY_WIDTH, width);
                defaultScreenInfo.put(KEY_HEIGHT, height);
            }
        } catch (Throwable t) {
            ErrorLogger.logErrorDetailed(TAG, TAG, StringFog.decrypt(
                    "",
                    ""), t, null, false);
        }
    }
}
