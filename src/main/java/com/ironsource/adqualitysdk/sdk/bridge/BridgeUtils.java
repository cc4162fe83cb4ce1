package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;

import androidx.credentials.Credential;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.internal.http2.Settings;

import org.json.JSONObject;

/**
 * Contains static utility methods used by bridge commands
 * to interact with the IronSource AdQuality SDK internals.
 */
public final class BridgeUtils extends BaseCommand {

    // Decrypted at class load; the results are not kept.
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    /**
     * Checks if the loaded settings match the settings stored
     * in {@link SettingsHolder}.
     *
     * <p>Returns {@code true} if the check is disabled in the configuration.
     * Returns {@code false} if the holder is already marked initialized or holds
     * no settings; the holder is marked initialized when the settings differ
     * or the comparison fails.</p>
     *
     * @return whether the loaded settings match the stored ones.
     */
    public final static boolean isSettingsMatching() {
        SdkSettings config = SdkSingleton.getInstance();
        JSONObject configJson;
        synchronized (config) {
            configJson = (JSONObject) config.type;
        }

        // Check disabled in the configuration
        if (!configJson.optBoolean(config.loadSettingsKey, false)) {
            return true;
        }

        SettingsHolder holder = SettingsHolder.INSTANCE;
        if (holder.initialized || holder.settings == null) {
            return false;
        }

        try {
            Settings storedSettings = holder.settings;
            ConfigLoader loader = SdkInitializer.INSTANCE.client;
            Settings loaded = loader == null ? null : loader.loadSettings();

            boolean valid = loaded != null && storedSettings != null && loaded.getHash().equals(storedSettings.getHash());
            if (!valid) {
                holder.initialized = true;
            }

            return valid;

        } catch (Exception e) {
            String tag = SettingsHolder.logTag;
            ErrorLogger.logErrorDetailed(
                    tag,
                    tag,
                    StringFog.decrypt("", ""),
                    e,
                    null,
                    false
            );
            holder.initialized = true;
            return false;
        }
    }

    public final static boolean isFlagEnabled() {
        return SdkSingleton.getInstance().debugEnabled;
    }

    public final static long getCurrentTimeMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    public final static String getSdkVersion() {
        return IronSourceAdQuality.getSDKVersion();
    }

    public final static String getSessionId() {
        SdkSettings config = SdkSingleton.getInstance();
        JSONObject configJson;
        synchronized (config) {
            configJson = (JSONObject) config.type;
        }
        if (configJson.optBoolean(config.sessionIdKey)) {
            AdSdkState callback = config.callback;
            if (callback != null) {
                return callback.sdkVersion;
            }
        }
        return null;
    }

    public final static long getStoredLong() {
        ViewTouchTracker tracker = ViewTouchTracker.getInstance();
        DeviceInfoSnapshot currentSnapshot;
        synchronized (tracker) {
            currentSnapshot = tracker.lastPosition;
        }
        return currentSnapshot.timestamp;
    }

    public final static JSONObject getConfigJson() {
        ViewTouchTracker tracker = ViewTouchTracker.getInstance();
        DeviceInfoSnapshot currentSnapshot;
        synchronized (tracker) {
            currentSnapshot = tracker.lastPosition;
        }
        return JsonUtils.createRecord(currentSnapshot.x, currentSnapshot.y, currentSnapshot.timestamp, currentSnapshot.elapsed);
    }

    public final static JSONObject getCurrentConfig() {
        Credential statsTracker = SdkSingleton.getInstance().statsTracker;
        JSONObject current;
        synchronized (statsTracker) {
            current = (JSONObject) statsTracker.type;
        }
        return current;
    }

    public final static Activity getCurrentActivity() {
        Reference<Activity> activityReference = ActivityTracker.getInstance().currentActivity;
        return activityReference != null ? activityReference.get() : null;
    }

    public final static double getSampleRate() {
        SdkSettings config = SdkSingleton.getInstance();
        JSONObject configJson;
        synchronized (config) {
            configJson = (JSONObject) config.type;
        }
        return configJson.optDouble(config.sampleRateKey, 1.0d);
    }

    public final static String getEndpointUrl(EventItem context) {
        return context.batch.dataSource.getDisplayName();
    }

    public final static String getAuthToken(EventItem context) {
        return context.batch.dataSource.getName();
    }

    public final static JSONObject getConfigWithoutDefaults() {
        Credential config = SdkSingleton.getInstance();
        JSONObject current;
        synchronized (config) {
            current = (JSONObject) config.type;
        }
        return JsonUtils.copyJson(current, false);
    }

    public final static ThreadScheduler newRequest() {
        return new ThreadScheduler();
    }

    public final static String getAppId(EventItem context) {
        return context.batch.settings.kind;
    }

    public final static Context getContext(EventItem context) {
        return context.batch.appContext;
    }

    public final static ViewHelper newTracker() {
        return new ViewHelper();
    }

    public final static void logMessage(ArrayList args) {
        String logToken = StringFog.decrypt("", "");
        ErrorLogger.logInfo(logToken, logToken, getArg(args, 0, String.class), true);
    }

    public final static MediaHelper newCounter() {
        return new MediaHelper(17);
    }

    public final static String getBundleId(EventItem context) {
        return context.batch.settings.source;
    }

    public final static String getAdTypeName(ArrayList args) {
        return ISAdQualityAdType.fromInt(getArg(args, 0, Integer.class)).name().toLowerCase();
    }

    public final static EventBatch getRequestState(EventItem context) {
        return context.batch;
    }

    public final static JsonSerializer newCollector() {
        return new JsonSerializer();
    }

    public final static void notifyListener(ArrayList args) {
        String event = getArg(args, 0, String.class);
        List<JSONObject> callbackArgs = getArgList(1, args);
        AdCallback2 callbacks = AdCallback2.getInstance();
        AdQualityController controller;
        synchronized (callbacks) {
            controller = callbacks.sessionManager;
        }
        if (controller == null) {
            return;
        }
        controller.dispatchBatch(event, callbackArgs);
    }

    public final static void sendCallback(EventItem context, ArrayList args) {
        String name = getArg(args, 0, String.class);
        JSONObject payload = getArg(args, 1, JSONObject.class);
        context.dispatchEvent(name, payload);
    }

    public final static void registerListener(EventItem context, EvalContext resolver, ArrayList args) {
        ProcessorInfo moduleInfo = getArg(args, 0, ProcessorInfo.class);
        if (moduleInfo == null) {
            return;
        }

        CallbackRegistration registration = new CallbackRegistration(
                moduleInfo,
                resolver,
                context
        );

        context.batch.requestFactory.listeners.add(registration);
    }

    public BridgeUtils(int value) {
        super(value);
    }
}
