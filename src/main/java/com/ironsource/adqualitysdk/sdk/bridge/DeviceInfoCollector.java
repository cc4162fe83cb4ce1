package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {

    public static final String TAG = StringFog.decrypt("", "");
    public final AdSdkState config;
    public final long startTime;
    public final Context context;

    public DeviceInfoCollector(Context context, AdSdkState config, long sessionStartTime) {
        this.context = context;
        this.config = config;
        this.startTime = sessionStartTime;
    }

    public final JSONObject getDeviceInfo(boolean addFlag) throws JSONException {
        JSONObject done = fillDeviceInfo(new JSONObject(), addFlag, true, false);

        Context ctx = context;
        try {
            final SharedPreferences p = ctx.getSharedPreferences(SharedPrefsInfo.prefsName, Context.MODE_PRIVATE);
            String prevId = p.getString(SharedPrefsInfo.storedValueKey, null);
            if (!TextUtils.isEmpty(prevId)) {
                done.put(StringFog.decrypt("", ""), prevId);
            }
        } catch (Throwable ex) {
            ErrorLogger.logErrorDetailed(SharedPrefsInfo.logTag, SharedPrefsInfo.logTag, StringFog.decrypt("", ""), ex, null, false);
        }

        return done;
    }

    public JSONObject fillDeviceInfo(JSONObject source, boolean addFlag, boolean withPresets, boolean withVendorData) throws JSONException {

        JSONObject result = source != null ? source : new JSONObject();
        result = JsonUtils.copyJson(result, false);

        if (!TextUtils.isEmpty(config.appKey)) {
            result.put(StringFog.decrypt("", ""), config.appKey);
        } else if (!TextUtils.isEmpty(config.userId)) {
            result.put(StringFog.decrypt("", ""), config.userId);
        }

        String gId = config.advertisingId;
        if (!TextUtils.isEmpty(gId)) {
            result.put(StringFog.decrypt("", ""), gId);
        }

        if (withPresets) {
            if (startTime > 0) {
                result.put(StringFog.decrypt("", ""), startTime);
            }
            result.put(StringFog.decrypt("", ""), config.initialized);
            result.put(StringFog.decrypt("", ""), config.deviceIdType);
            String sdkVersion;
            synchronized (config) {
                sdkVersion = config.sdkVersion;
            }
            result.put(StringFog.decrypt("", ""), sdkVersion);
            result.put(StringFog.decrypt("", ""), config.enabled);
            Calendar cal = Calendar.getInstance();
            TimeZone tz = cal.getTimeZone();
            long g = tz.getRawOffset();
            double mscMStd = g / 3600000.0;
            result.put(StringFog.decrypt("", ""), mscMStd);
            result.put(StringFog.decrypt("", ""), IronSourceAdQuality.getSDKVersion());

            // Platform value depends on which of two marker classes is present
            String platform;
            try {
                Class.forName(StringFog.decrypt("", ""));
                platform = AppInfo.stringConstant1;
            } catch (ClassNotFoundException e) {
                try {
                    Class.forName(StringFog.decrypt("", ""));
                    platform = AppInfo.stringConstant2;
                } catch (ClassNotFoundException ex) {
                    platform = AppInfo.stringConstant3;
                }
            }
            result.put(StringFog.decrypt("", ""), platform);

            result.put(StringFog.decrypt("", ""), Build.MODEL);
            result.put(StringFog.decrypt("", ""), Build.MANUFACTURER);
            result.put(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            result.put(StringFog.decrypt("", ""), android.os.Build.VERSION.RELEASE);
            Context ctx = context;
            final PackageManager man = ctx.getPackageManager();
            final String pkg = ctx.getPackageName();
            try {
                result.put(AppInfo.stringConstant4, pkg);
            } catch (JSONException e) {
                ErrorLogger.logErrorDetailed(AppInfo.logTag, AppInfo.logTag, StringFog.decrypt("", ""), e, null, false);
            }
            try {
                result.put(AppInfo.stringConstant5, man.getInstallerPackageName(pkg));
            } catch (JSONException e) {
                ErrorLogger.logDebugForced(AppInfo.logTag, StringFog.decrypt("", "") + e.getLocalizedMessage());
            }
            try {
                PackageInfo pInfo = man.getPackageInfo(pkg, 0);
                result.put(AppInfo.stringConstant6, Integer.toString(pInfo.versionCode));
                result.put(AppInfo.stringConstant7, pInfo.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                StringBuilder builder = new StringBuilder();
                BaseCommand.appendDecrypted("", "", pkg, builder);
                ErrorLogger.logDebugForced(AppInfo.logTag, builder.append(StringFog.decrypt("", "")).append(e.getLocalizedMessage()).toString());
            } catch (JSONException e) {
                ErrorLogger.logDebugForced(AppInfo.logTag, StringFog.decrypt("", "") + e.getLocalizedMessage());
            }
            try {
                ApplicationInfo info = man.getApplicationInfo(pkg, 0);
                result.put(AppInfo.stringConstant8, man.getApplicationLabel(info).toString());
            } catch (PackageManager.NameNotFoundException e) {
                StringBuilder builder = new StringBuilder();
                BaseCommand.appendDecrypted("", "", pkg, builder);
                ErrorLogger.logDebugForced(AppInfo.logTag, builder.append(StringFog.decrypt("", "")).append(e.getLocalizedMessage()).toString());
            } catch (JSONException e) {
                ErrorLogger.logDebugForced(AppInfo.logTag, StringFog.decrypt("", "") + e.getLocalizedMessage());
            }

            Context rawContext = context;
            JSONObject netData;
            try {
                if (rawContext.checkCallingOrSelfPermission(StringFog.decrypt("", "")) == PackageManager.PERMISSION_GRANTED) {
                    netData = DeviceInfo.getWifiInfo(rawContext);
                    JsonUtils.mergeInto(result, netData, false);
                }
            } catch (Throwable e) {
                ErrorLogger.logErrorDetailed(DeviceInfo.TAG, DeviceInfo.TAG, StringFog.decrypt("", ""), e, null, false);
            }

            try {
                Context netContext = context;
                ConnectivityManager cm = (ConnectivityManager) netContext.getSystemService(StringFog.decrypt("", ""));
                TelephonyManager telephonyManager = (TelephonyManager) netContext.getSystemService(StringFog.decrypt("", ""));
                NetworkInfo dat = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (null != dat) {
                    result.put(DeviceInfo.KEY_BSSID, dat.getState());
                    if (dat.getState() == NetworkInfo.State.CONNECTED) {
                        result.put(DeviceInfo.KEY_TYPE, dat.getType());
                        result.put(DeviceInfo.KEY_TYPE_NAME, dat.getTypeName());
                        result.put(DeviceInfo.KEY_SUBTYPE, dat.getSubtype());
                        result.put(DeviceInfo.KEY_CONNECTION, dat.getSubtypeName());
                        result.put(DeviceInfo.KEY_IP, telephonyManager.getNetworkOperator());
                        result.put(DeviceInfo.KEY_MAC, telephonyManager.getNetworkOperatorName());
                        result.put(DeviceInfo.KEY_MODEL, telephonyManager.getNetworkCountryIso());
                        if (withVendorData) {
                            result.put(DeviceInfo.KEY_VENDOR, telephonyManager.getSimOperator());
                            result.put(DeviceInfo.KEY_OS_VERSION, telephonyManager.getSimOperatorName());
                        }
                    }
                }
            } catch (Throwable e) {
                ErrorLogger.logErrorDetailed(DeviceInfo.TAG, DeviceInfo.TAG, StringFog.decrypt("", ""), e, null, false);
            }

            JSONObject defaultDevInfo;
            synchronized (DeviceInfo.class) {
                defaultDevInfo = DeviceInfo.cachedDeviceInfo;
            }
            JsonUtils.mergeInto(result, JsonUtils.copyJson(defaultDevInfo, false), false);

            try {
                long received1 = TrafficStats.getTotalRxBytes();
                long sent1 = System.currentTimeMillis();
                long sent2 = System.currentTimeMillis();
                if (received1 != TrafficStats.UNSUPPORTED) {
                    long received2 = TrafficStats.getTotalRxBytes();
                    // Received bytes scaled to a per-second rate over the sampled interval
                    float sampleTime = sent2 - sent1;
                    if (sampleTime > 0) {
                        float rxBps = (received2 - received1) * (1000.0f / sampleTime);
                        int rxdBps = Math.round(rxBps);
                        result.put(DeviceInfo.KEY_DENSITY, rxdBps);
                    }
                    result.put(DeviceInfo.KEY_ORIENTATION, received2);
                }
            } catch (Throwable e) {
                ErrorLogger.logErrorDetailed(DeviceInfo.TAG, DeviceInfo.TAG, StringFog.decrypt("", ""), e, null, false);
            }

            result.put(StringFog.decrypt("", ""), addFlag);

            Context rawContext2 = context;
            try {
                ActivityManager activityManager = (ActivityManager) rawContext2.getSystemService(StringFog.decrypt("", ""));
                final ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(mi);
                // Memory values are reported in megabytes
                result.put(DeviceInfo.KEY_ROTATION, mi.availMem / 1048576L);
                result.put(DeviceInfo.KEY_SCREEN_TYPE, mi.threshold / 1048576L);
                if (mi.lowMemory) {
                    result.put(DeviceInfo.KEY_NETWORK_TYPE, mi.lowMemory);
                }
                result.put(DeviceInfo.KEY_CARRIER, mi.totalMem / 1048576L);
            } catch (Throwable e) {
                ErrorLogger.logError(DeviceInfo.TAG, StringFog.decrypt("", "") + e.getLocalizedMessage());
            }
            try {
                final JSONObject screenInfo = DeviceInfo.getDefaultScreenInfo();
                result.put(DeviceInfo.KEY_MEMORY, JsonUtils.copyJson(screenInfo, false));
            } catch (JSONException e) {
            }

            try {
                final JSONObject userDefinedVars = new JSONObject(config.errorMessage);
                userDefinedVars.remove(StringFog.decrypt("", ""));
                userDefinedVars.remove(StringFog.decrypt("", ""));
                if (userDefinedVars.length() > 0) {
                    result.putOpt(StringFog.decrypt("", ""), userDefinedVars);
                }
            } catch (Exception e) {
                ErrorLogger.logErrorDetailed(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
            }
        }
        return result;
    }
}
