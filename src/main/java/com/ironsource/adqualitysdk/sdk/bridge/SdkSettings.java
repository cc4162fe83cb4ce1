package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.work.Data$Builder;

import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.internal.http2.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkSettings extends SdkSingleton {
    public static final String logTag = StringFog.decrypt("", "");
    public static final String storedConfigKey =
            StringFog.decrypt("", "");
    public static final String storeFileName = StringFog.decrypt("", "");
    public static final String storeKeyName = StringFog.decrypt("", "");
    public static final String timeoutKey;

    static {
        StringFog.decrypt("", "");
        timeoutKey = StringFog.decrypt("", "");
    }

    public final String prefixKey = StringFog.decrypt("", "");
    public boolean debugEnabled;
    public final String intervalKey = StringFog.decrypt("", "");
    public final String mapKey = StringFog.decrypt("", "");
    public final String keyA = StringFog.decrypt("", "");
    public final String keyB = StringFog.decrypt("", "");
    public final String enabledKey = StringFog.decrypt("", "");
    public final String limitKey = StringFog.decrypt("", "");
    public final String keyC = StringFog.decrypt("", "");
    public final String keyD = StringFog.decrypt("", "");
    public final String fallbackKey = StringFog.decrypt("", "");
    public final String keyE = StringFog.decrypt("", "");
    public final String keyF = StringFog.decrypt("", "");
    public final String keyG = StringFog.decrypt("", "");
    public final String keyH = StringFog.decrypt("", "");
    public final String keyI = StringFog.decrypt("", "");
    public final String keyJ = StringFog.decrypt("", "");
    public final String keyK = StringFog.decrypt("", "");
    public final String loadSettingsKey = StringFog.decrypt("", "");
    public final String versionKey = StringFog.decrypt("", "");
    public final int retryCountDefault = 5000;
    public final int cacheDurationMs = 43200000;
    public final int retryDelayMs = 3000;
    public final int timeoutMs = 10000;
    public final String flagKey = StringFog.decrypt("", "");
    public final String statusKey = StringFog.decrypt("", "");
    public final String delayKey = StringFog.decrypt("", "");
    public final String sessionIdKey = StringFog.decrypt("", "");
    public final String sampleRateKey = StringFog.decrypt("", "");
    public final String scheduledKey = StringFog.decrypt("", "");
    public final String debugKey = StringFog.decrypt("", "");
    public final String tokenCacheKey = StringFog.decrypt("", "");
    public final String wifiCacheTtlKey = StringFog.decrypt("", "");
    public final String skipVersionCheckKey = StringFog.decrypt("", "");
    public final String sequentialKey = StringFog.decrypt("", "");
    public final String defaultValue = StringFog.decrypt("", "");
    public ApiClient requestExecutor;
    public InitCallbackAdapter eventSink;
    public AdSdkState callback;
    public ArrayList pendingTasks;
    public ArrayList pendingCallbacks;
    public Handler mainHandler;
    public RequestInfo requestInfo;
    public Data$Builder storage;
    public boolean initialized;
    public int attemptCount = 0;
    public ArrayList pendingQueue = null;
    public boolean paused = false;
    public volatile long startTimeMs = 0;
    public CacheFlagSetter onReady;
    public CredentialConstants statsTracker;
    public JsonAttributesCredential settingsHandler;
    public EventHandler eventHandler;
    public DataWrapper configHolder;


    public SdkSettings() {
        StringFog.decrypt("", "");
    }

    public final int getRetryCount() {
        JSONObject json;
        synchronized (this) {
            json = (JSONObject) type;
        }
        return json.optInt(StringFog.decrypt("", ""), 3);
    }

    public final void loadSettings() {
        JSONObject json;

        synchronized (this) {
            json = (JSONObject) type;
        }
        if (json.optBoolean(loadSettingsKey, false)) {
            SettingsHolder holder = SettingsHolder.INSTANCE;
            try {
                // lazily fetch the settings once, guarded by the holder's lock
                if (holder.settings == null) {
                    synchronized (holder) {
                        if (holder.settings == null) {
                            ConfigLoader source = SdkInitializer.INSTANCE.client;
                            Settings settings;
                            if (source == null) {
                                settings = null;
                            } else {
                                settings = source.loadSettings();
                            }
                            if (settings != null) {
                                holder.settings = settings;
                            }
                            return;
                        }
                    }
                    return;
                }
            } catch (Exception e) {
                String holderTag = SettingsHolder.logTag;
                ErrorLogger.logErrorDetailed(holderTag, holderTag,
                        StringFog.decrypt("", ""), e, null, false);
            }
        }
    }


    public final boolean isEnabled() {
        JSONObject json;
        synchronized (this) {
            json = (JSONObject) type;
        }
        return json.optBoolean(enabledKey);
    }

    public final synchronized void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler = null;
        TaskExecutor.post(new ClearRunnable(this));
    }


    public final String getName() {
        JSONObject json;
        synchronized (this) {
            json = (JSONObject) type;
        }
        if (json != null) {
            JSONObject json1;
            synchronized (this) {
                json1 = (JSONObject) type;
            }
            String nameJson = json1.optString(StringFog.decrypt("", ""));
            nameJson = !TextUtils.isEmpty(nameJson) ? nameJson : ((ConfigHolder) data).json.optString(ConfigHolder.nameKey, ConfigHolder.defaultName);
            return nameJson;
        }
        return null;
    }

    public final HashMap getConfigMap() {
        HashMap map = new HashMap();
        try {
            JSONObject json;
            synchronized (this) {
                json = (JSONObject) type;
            }
            String JSONObjectString = json.optString(StringFog.decrypt("", ""));
            if (TextUtils.isEmpty(JSONObjectString)) {
                return map;
            }
            JSONObject methodsObj = new JSONObject(JSONObjectString);
            LinkedHashMap linkedMap = new LinkedHashMap();
            for (Iterator i = methodsObj.keys(); i.hasNext(); ) {
                String jsonObj = (String) i.next();
                linkedMap.put(jsonObj, new ValidationRule(methodsObj.optJSONObject(jsonObj)));
            }
            return linkedMap;
        } catch (JSONException e) {
            BaseCommand.logError(logTag, StringFog.decrypt("", ""), e, false);
            return map;
        }
    }


    public final synchronized boolean isSequential() {
        return ((JSONObject) type).optBoolean(sequentialKey, false);
    }

    public final synchronized JSONObject getJsonCopy() {
        return (JSONObject) type;
    }

    public final int getLimit() {
        synchronized (this) {
            JSONObject settings;
            synchronized (this) {
                settings = (JSONObject) type;
            }
            return settings.optInt(limitKey, 100);
        }
    }


    public final String getLabel() {
        JSONObject json;
        synchronized (this) {
            json = (JSONObject) type;
        }
        return json.optString(StringFog.decrypt("", ""), defaultValue);
    }

    public final void requestConfig(Context context, AdSdkState config, boolean periodicRequest) {
        String threadTag = ThreadUtils.logTag;
        startTimeMs = SystemClock.elapsedRealtime();
        callback = config;
        if (periodicRequest) {
            LoadRunnable loadRunnable = new LoadRunnable(this);
            SdkSettings settings = SdkSingleton.getInstance();
            JSONObject settingsJson;
            synchronized (settings) {
                settingsJson = (JSONObject) settings.type;
            }
            TaskExecutor.postDelayed(loadRunnable, settingsJson.optInt(settings.intervalKey, settings.retryDelayMs));
        }
        synchronized (this) {
            initialized = false;
        }
        JSONObject result = new JSONObject();
        try {
            String timeSinceStartString = storage.getSecureString(timeoutKey);
            long timeSinceStart = !TextUtils.isEmpty(timeSinceStartString) ? Long.parseLong(timeSinceStartString) : 0;
            DeviceInfoCollector collector = new DeviceInfoCollector(context, config, timeSinceStart);
            ApiClient executor;
            synchronized (this) {
                executor = requestExecutor;
            }
            result = collector.getDeviceInfo(executor.networkReceiver.isConnected());
        } catch (JSONException e) {
            ErrorLogger.logErrorDetailed(logTag, logTag, StringFog.decrypt("", ""), e, null, false);
        }
        ApiClient client;
        synchronized (this) {
            client = requestExecutor;
        }
        RequestInfo request = requestInfo;
        String prefix = StringFog.decrypt("", "");
        String baseUrl = request.baseUrl;
        StringBuilder builder = new StringBuilder();
        BarcodeFormat$EnumUnboxingLocalUtility.m(baseUrl == null ? "" : baseUrl, "", "", builder);
        String url = builder.append(prefix == null ? "" : prefix).toString();
        JSONObject json;
        synchronized (this) {
            json = (JSONObject) type;
        }
        boolean checkRetry = json.optBoolean(flagKey, false) && attemptCount != getRetryCount();
        InitCheck initCheck = new InitCheck(23, this, context, config, false);
        if (!TextUtils.isEmpty(url)) {
            ConfigRequest configRequest = new ConfigRequest(result, url, config, context, checkRetry);
            if (client.closed) {
                ErrorLogger.logError(ApiClient.logTag,
                        StringFog.decrypt("",
                        ""));
            } else {
                ResultTask task = new ResultTask(client, initCheck, configRequest);
                String executorTag = ThreadUtils.logTag;
                // the request runs on its own background thread
                try {
                    ExecutorService requestThread = Executors.newSingleThreadExecutor();
                    requestThread.execute(task);
                    requestThread.shutdown();
                } catch (Throwable e) {
                    BaseCommand.logError(ThreadUtils.logTag, StringFog.decrypt("", ""), e,
                            false);
                }
            }
        } else {
            String clientTag = ApiClient.logTag;
            ErrorLogger.logWarning(clientTag, clientTag,
                    StringFog.decrypt("",
                    ""), true);
        }
    }


    public final void init(Context context, ApiClient requestExecutor, RequestInfo requestInfo,
              InitCallbackAdapter eventSink,
              boolean debugEnabled) {
        this.storage = new Data$Builder(context, storeFileName, storeKeyName);
        this.requestExecutor = requestExecutor;
        this.initialized = false;
        this.debugEnabled = debugEnabled;
        this.requestInfo = requestInfo;
        mainHandler = new Handler(Looper.getMainLooper());

        final ConfigHolder configHolder = new ConfigHolder();

        DataWrapper wrapper = new DataWrapper();
        wrapper.data = configHolder;
        this.configHolder = wrapper;
        this.settingsHandler = new JsonAttributesCredential(configHolder);
        this.eventHandler = new EventHandler(configHolder);
        this.statsTracker = new CredentialConstants();

        String settingStored = storage.getSecureString(storedConfigKey);
        JSONObject faultToleranceData = null;
        try {
            faultToleranceData = settingStored != null ? new JSONObject(settingStored) : new JSONObject();
        } catch (JSONException e) {
            faultToleranceData = new JSONObject();
        }
        applyConfig(faultToleranceData);

        data = configHolder;
        this.eventSink = eventSink;
        pendingTasks = new ArrayList();
        pendingCallbacks = new ArrayList();
    }

    @Override
    public final synchronized void applyConfig(JSONObject configJson) {
        if (configJson.has(StringFog.decrypt("", ""))) {
            JSONObject nested = configJson.optJSONObject(StringFog.decrypt("", ""));
            JsonUtils.mergeInto(configJson, nested, false);
        }

        super.applyConfig(configJson);

        configHolder.applyConfig(configJson);
        settingsHandler.applyConfig(configJson);
        eventHandler.applyConfig(configJson);
        statsTracker.applyConfig(configJson);
    }
}
