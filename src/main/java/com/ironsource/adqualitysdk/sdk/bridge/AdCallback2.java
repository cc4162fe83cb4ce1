package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.room.RoomOpenHelper;
import androidx.work.Data$Builder;

import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.google.zxing.oned.UPCAWriter;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdCallback2 extends IronSourceAdQuality {

    public static final String logTag = StringFog.decrypt("", "");
    public static final String sessionKey = StringFog.decrypt("", "");
    public static final String ENABLE_FLAG = StringFog.decrypt("", "");
    public static AdCallback2 instance;
    public Headers.Builder headersBuilder;
    public MediationRevenueReporter revenueReporter;
    public ConnectionManager networkClient;
    public Data$Builder preferences;
    public SdkConfig eventSender;
    public ApiClient receiverManager;
    public ISAdQualityAdListener adListener;
    public AdQualityController sessionManager;
    public Context context;
    public ISAdQualityConfig config;
    public final AdSdkState userData = new AdSdkState();
    public boolean initialized = false;
    public boolean initializing = false;
    public boolean shutdown = false;
    public boolean sdkReady = false;
    public boolean pending = false;
    public ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    public final ErrorReporter errorReporter = new ErrorReporter(new UPCAWriter(this, 29));
    public final RequestInfo requestInfo = new RequestInfo();

    static {
        StringFog.decrypt("", "");
        instance = null;
    }

    public static boolean isReady(AdCallback2 instance) {
        boolean ready;
        synchronized (instance) {
            ready = instance.sdkReady;
        }
        return ready;
    }

    public static AdSdkState userDataOf(AdCallback2 instance) {
        AdSdkState state;
        synchronized (instance) {
            state = instance.userData;
        }
        return state;
    }

    public static AdCallback2 getInstance() {
        synchronized (AdCallback2.class) {
            if (instance == null) {
                instance = new AdCallback2();
            }
        }
        return instance;
    }

    public static void clearInitializing(AdCallback2 instance) {
        synchronized (instance) {
            instance.initializing = false;
        }
    }

    public static void markInitialized(AdCallback2 instance) {
        synchronized (instance) {
            instance.initialized = true;
        }
    }

    // Moves a value kept in plain preferences into encrypted storage and removes the plain copy.
    public static void uploadStoredData(AdCallback2 instance, Context context) {
        String v = instance.preferences.getSecureString(StringFog.decrypt("", ""));
        if (!TextUtils.isEmpty(v)) {
            String str1 = StringFog.decrypt("", "");
            String str2 = StringFog.decrypt("", "");
            Context applicationContext = context.getApplicationContext();
            KeyValueStore pref = new KeyValueStore(applicationContext, str1);
            Object cipherLock = AesStringCipher.sharedLock;
            byte[] keyBytes = BaseCommand.keyBytes;
            String packageName = applicationContext.getPackageName();
            String deviceId = DeviceInfo2.getDeviceId(applicationContext);
            AesStringCipher cryptoManager = new AesStringCipher(packageName, deviceId, str2, keyBytes);
            String string = StringFog.decrypt("", "");
            try {
                pref.putValue(string, cryptoManager.encrypt(v));
            } catch (Throwable ignored) {
            }
            instance.preferences.remove(StringFog.decrypt("", ""));
        }
    }

    @Override
    public final void changeUserId(String userId) {
        Throwable error;
        boolean sessionActive;
        boolean activeGroup;
        boolean hasStartedActivities;
        try {
            if (!checkReady(userId)) {
                return;
            }
            AdSdkState state;
            synchronized (this) {
                state = userData;
            }
            String currentUserId;
            synchronized (state) {
                currentUserId = state.sdkVersion;
            }
            sessionActive = userId.equals(currentUserId);
            activeGroup = !sessionActive;
            ActivityTracker al = ActivityTracker.getInstance();
            synchronized (al) {
                hasStartedActivities = al.startedActivities.size() > 0;
            }
        } catch (Exception e) {
            error = e;
            BaseCommand.logException(logTag,
                    BarcodeFormat$EnumUnboxingLocalUtility.m("", "", userId), error,
                    true, false, true);
            return;
        }
        if (!sessionActive && hasStartedActivities) {
            try {
                SdkConfig sender = eventSender;
                TaskExecutor.schedule(new UserChangedTask(sender));
            } catch (Exception e) {
                error = e;
                BaseCommand.logException(logTag,
                        BarcodeFormat$EnumUnboxingLocalUtility.m("", "", userId),
                        error, true, false, true);
                return;
            }
        }
        try {
            startSession(context, userId, activeGroup, true, hasStartedActivities);
            return;
        } catch (Exception e) {
            error = e;
        }
        BaseCommand.logException(logTag, BarcodeFormat$EnumUnboxingLocalUtility.m("", "", userId),
                error, true, false, true);
    }

    @Override
    public final void initialize(Context context, String appKey) {
        initialize(context, appKey, null);
    }

    @Override
    public final void initialize(Context context, String appKey, ISAdQualityConfig config) {
        if (context instanceof Application) {
            initializeSdk((Application) context, null, appKey, null, config);
        } else if (context != null && context.getApplicationContext() instanceof Application) {
            initializeSdk((Application) context.getApplicationContext(), null, appKey, null, config);
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            initializeSdk(activity.getApplication(), activity, appKey, null, config);
        } else {
            String str = StringFog.decrypt("", "");
            ErrorLogger.logErrorAlways(logTag, str);
            Set<ISAdQualityInitListener> listeners = null;
            if (config != null) {
                listeners = config.getAdQualityInitListeners();
            }
            errorReporter.notifyListeners(listeners,
                    ISAdQualityInitError.EXCEPTION_ON_INIT,
                    str);
        }
    }

    @Override
    public final void initializeWithGameId(Context context, String gameId) {
        initializeWithGameId(context, gameId, null);
    }

    @Override
    public final void initializeWithGameId(Context context, String gameId, ISAdQualityConfig config) {
        if (gameId == null) {
            gameId = "";
        }
        if (context instanceof Application) {
            initializeSdk((Application) context, null, null, gameId, config);
        } else if (context != null && context.getApplicationContext() instanceof Application) {
            initializeSdk((Application) context.getApplicationContext(), null, null, gameId, config);
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            initializeSdk(activity.getApplication(), activity, null, gameId, config);
        } else {
            String error = StringFog.decrypt("", "");
            ErrorLogger.logErrorAlways(logTag, error);
            Set<ISAdQualityInitListener> listeners = null;
            if (config != null) {
                listeners = config.getAdQualityInitListeners();
            }
            errorReporter.notifyListeners(listeners,
                    ISAdQualityInitError.EXCEPTION_ON_INIT,
                    error);
        }
    }

    @Override
    public final void sendCustomMediationRevenue(ISAdQualityCustomMediationRevenue revenue) {
        boolean isShutdown;
        synchronized (this) {
            isShutdown = shutdown;
        }
        if (isShutdown) {
            ErrorLogger.logErrorAlways(logTag, StringFog.decrypt("", ""));
            return;
        }
        if (!isInitialized()) {
            ErrorLogger.logErrorAlways(logTag, StringFog.decrypt("", ""));
            return;
        }

        // LevelPlay revenue carrying custom data is reported right away
        if (revenue != null && revenue.getMediationNetwork() == ISAdQualityMediationNetwork.LEVEL_PLAY
                && revenue.getCustomData() != null && revenue.getCustomData().length() > 0) {
            MediationRevenueReporter reporter = revenueReporter;
            TaskExecutor.execute(new ReportRevenueTask(reporter, revenue));
            return;
        }

        MediationRevenueReporter localMediationRevenueReporter = revenueReporter;
        if (revenue != null) {
            if (revenue.getRevenue() < 0.0) {
                ErrorLogger.logErrorAlways(MediationRevenueReporter.TAG, StringFog.decrypt("", ""));
                return;
            }
            ISAdQualityMediationNetwork mediationNetwork = revenue.getMediationNetwork();
            if (mediationNetwork != null && !TextUtils.isEmpty(MediationRevenueReporter.getNetworkName(mediationNetwork))) {
                ISAdQualityAdType adType = revenue.getAdType();
                if (adType != ISAdQualityAdType.INTERSTITIAL && adType != ISAdQualityAdType.VIDEO
                        && adType != ISAdQualityAdType.REWARDED_VIDEO && adType != ISAdQualityAdType.REWARDED
                        && (revenue.getMediationNetwork() != ISAdQualityMediationNetwork.LEVEL_PLAY
                        || revenue.getCustomData() == null || revenue.getCustomData().length() <= 0)) {
                    ErrorLogger.logErrorAlways(MediationRevenueReporter.TAG, StringFog.decrypt("", ""));
                    return;
                }
                ReportRevenueAndEnableTask task = new ReportRevenueAndEnableTask(localMediationRevenueReporter, revenue);
                ConfigHolder holder = (ConfigHolder) SdkSingleton.getInstance().data;
                TaskExecutor.executeDelayed(task,
                        holder != null ? holder.json.optInt(StringFog.decrypt("", ""), 3000) : 3000);
                return;
            }
            ErrorLogger.logErrorAlways(MediationRevenueReporter.TAG, StringFog.decrypt("", ""));
        }
    }

    @Override
    public final void setAdListener(ISAdQualityAdListener listener) {
        boolean z;
        synchronized (this) {
            z = shutdown;
        }
        if (z) {
            ErrorLogger.logErrorAlways(logTag, StringFog.decrypt("", ""));
            return;
        }
        adListener = listener;
    }

    @Override
    public final void setConfig(ISAdQualityConfig config) {
        boolean z;
        synchronized (this) {
            z = shutdown;
        }
        if (z) {
            ErrorLogger.logErrorAlways(logTag, StringFog.decrypt("", ""));
            return;
        }
        synchronized (this) {
            z = initializing;
        }
        if (z) {
            ErrorLogger.logErrorAlways(logTag, StringFog.decrypt("", ""));
            return;
        }
        this.config = config;
    }

    @Override
    public final void setMetaData(String key, String value) {
        try {
            boolean isShutdown;
            synchronized (this) {
                isShutdown = shutdown;
            }
            if (isShutdown) {
                ErrorLogger.logErrorAlways(logTag, StringFog.decrypt("", ""));
            } else if (!isInitialized()) {
                String tag = logTag;
                String message = StringFog.decrypt("", "");
                if (ErrorLogger.isLoggingDisabled()) {
                    Log.w(ErrorLogger.getTag(tag), message);
                    return;
                }
                if (ErrorLogger.getLogLevel().shouldPrintLog(ISAdQualityLogLevel.WARNING)) {
                    Log.w(ErrorLogger.getTag(tag), message);
                    return;
                }
            } else {
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    if (!ReservedKeys.keys.contains(key)) {
                        if (ReservedKeys.isReserved(getUserData().pendingCallbacks, key)) {
                            ErrorLogger.logErrorAlways(logTag, StringFog.decrypt("", "") + key
                                    + StringFog.decrypt("", "")
                                    + "5"
                                    + StringFog.decrypt("", ""));
                            return;
                        }
                        if (!BaseCommand.isWithinLength(64, key) || !BaseCommand.isWithinLength(64, value)) {
                            ErrorLogger.logErrorAlways(logTag, StringFog.decrypt("", "") + key
                                    + StringFog.decrypt("", "") + "1" + StringFog.decrypt("", "") + "64"
                                    + StringFog.decrypt("", ""));
                            return;
                        }
                    }
                    AdSdkState userData2 = getUserData();

                    if (key != null) {
                        if (value == null)
                            userData2.pendingCallbacks.remove(key);
                        else userData2.pendingCallbacks.put(key, value);
                    }
                    if (StringFog.decrypt("", "").equals(key)) {
                        getUserData().errorMessage = value;
                    }
                }
            }
        } catch (Exception e) {
            BaseCommand.logException(logTag, BarcodeFormat$EnumUnboxingLocalUtility.m("", "", key), e,
                    true, false, true);
        }
    }

    @Override
    public final void setSegment(ISAdQualitySegment segment) {
        boolean z;
        synchronized (this) {
            z = shutdown;
        }
        if (z) {
            ErrorLogger.logErrorAlways(logTag, StringFog.decrypt("", ""));
            return;
        }
        TaskExecutor.execute(new SegmentInfoTask(this, segment));
    }

    @Override
    public final void setUserConsent(boolean userConsent) {
        AdSdkState userData;
        synchronized (this) {
            userData = this.userData;
        }
        userData.enabled = userConsent;
    }

    @Override
    public final synchronized void shutdown() {
        shutdownInternal(false);
    }

    public final void markPending() {
        synchronized (this) {
            boolean z;
            synchronized (this) {
                z = shutdown;
            }
            if (z) {
                ErrorLogger.logErrorAlways(logTag, StringFog.decrypt("", ""));
            } else if (isInitialized()) {
                ErrorLogger.logErrorAlways(logTag, StringFog.decrypt("", ""));
            } else {
                pending = true;
            }
        }
    }

    public final synchronized boolean isInitialized() {
        return initialized;
    }

    public final synchronized AdSdkState getUserData() {
        return userData;
    }

    public final void initializeSdk(Application application, Activity activity, String appKey, String gameId, ISAdQualityConfig config) {
        if (config == null) {
            config = new ISAdQualityConfig.Builder().build();
        }
        // Without a previously set config, or when the metadata asks for it, the given config replaces the stored one
        boolean replaceConfig;
        if (this.config == null) {
            replaceConfig = true;
        } else {
            try {
                String metaValue = (String) config.getMetaData()
                        .get(StringFog.decrypt("", ""));
                if (!TextUtils.isEmpty(metaValue)) {
                    replaceConfig = new JSONObject(metaValue)
                            .optBoolean(StringFog.decrypt("", ""));
                } else {
                    replaceConfig = false;
                }
            } catch (Throwable e) {
                replaceConfig = false;
            }
        }
        ISAdQualityConfig effectiveConfig = !replaceConfig ? ISAdQualityConfig.merge(this.config, config) : config;
        ISAdQualityInitError error;
        String errorMessage;
        synchronized (this) {
            if (shutdown) {
                error = ISAdQualityInitError.AD_QUALITY_SDK_WAS_SHUTDOWN;
                errorMessage = StringFog.decrypt("", "");
            } else if (initializing) {
                error = ISAdQualityInitError.AD_QUALITY_ALREADY_INITIALIZED;
                errorMessage = StringFog.decrypt("", "");
            } else if (initialized) {
                error = ISAdQualityInitError.AD_QUALITY_ALREADY_INITIALIZED;
                errorMessage = StringFog.decrypt("", "");
            } else {
                initializing = true;
                error = null;
                errorMessage = null;
            }
        }
        if (error != null) {
            if (error == ISAdQualityInitError.AD_QUALITY_SDK_WAS_SHUTDOWN) {
                ErrorLogger.logErrorAlways(logTag, errorMessage);
            }
            errorReporter.notifyListeners(effectiveConfig.getAdQualityInitListeners(), error, errorMessage);
            return;
        }
        if (TextUtils.isEmpty(effectiveConfig.getUserId()) && effectiveConfig.isUserIdSet()) {
            String message = StringFog.decrypt("", "");
            ErrorLogger.logErrorAlways(logTag, message);
            synchronized (this) {
                initializing = false;
            }
            errorReporter.notifyListeners(effectiveConfig.getAdQualityInitListeners(), ISAdQualityInitError.ILLEGAL_USER_ID, message);
            return;
        }
        if (TextUtils.isEmpty(appKey) && TextUtils.isEmpty(gameId)) {
            String message;
            if (gameId != null) {
                message = StringFog.decrypt("", "");
            } else {
                message = StringFog.decrypt("", "");
            }
            ISAdQualityInitError idError = gameId != null ? ISAdQualityInitError.ILLEGAL_GAME_ID
                    : ISAdQualityInitError.ILLEGAL_APP_KEY;
            ErrorLogger.logErrorAlways(logTag, message);
            synchronized (this) {
                initializing = false;
            }
            errorReporter.notifyListeners(effectiveConfig.getAdQualityInitListeners(), idError, message);
            return;
        }
        synchronized (this) {
            ErrorReporter reporter = errorReporter;
            Set<ISAdQualityInitListener> adQualityInitListeners = effectiveConfig.getAdQualityInitListeners();
            reporter.listeners.addAll(adQualityInitListeners);
            reporter.trackingEnabled = true;
        }
        ActivityTracker tracker = ActivityTracker.getInstance();
        synchronized (tracker) {
            if (tracker.trackedActivity == null) {
                tracker.trackedActivity = new WeakReference<>(application);
                if (activity != null) {
                    tracker.currentActivity = new WeakReference<>(activity);
                    TaskExecutor.execute(new ActivityContextTask(activity));
                    synchronized (tracker) {
                        tracker.startedActivities.put(activity, Boolean.TRUE);
                    }
                }
                application.registerActivityLifecycleCallbacks(tracker);
            }
        }
        SessionTracker sessionTracker = SessionTracker.getInstance();
        synchronized (sessionTracker) {
            TaskExecutor.schedule(new SessionTrackerTask(sessionTracker));
        }
        LifecycleMonitor monitor = LifecycleMonitor.getInstance();
        synchronized (monitor) {
            if (monitor.listener == null) {
                monitor.listener = new MonitorListener(monitor, 1);
                ActivityTracker registry = ActivityTracker.getInstance();
                synchronized (registry) {
                    registry.listeners.add(monitor.listener);
                }
            }
        }
        TaskExecutor.execute(new SdkInitializer2(this, effectiveConfig, appKey, gameId, application, activity));
    }

    public final void startSession(Context context, String userId, boolean changingUser, boolean settingUser, boolean sessionForeground) {
        AdSdkState state;
        synchronized (this) {
            state = this.userData;
        }
        String previousUserId;
        synchronized (state) {
            previousUserId = state.sdkVersion;
        }
        AdSdkState currentState = getUserData();
        synchronized (currentState) {
            currentState.sdkVersion = userId;
        }
        if (userId == null) {
            ErrorLogger.logErrorAlways(logTag, StringFog.decrypt("", ""));
        } else if (userId.equals(StringFog.decrypt("", ""))) {
            StringBuilder builder = new StringBuilder();
            BaseCommand.appendMessage("", "", userId, builder);
            ErrorLogger.logErrorAlways(logTag,
                    builder.append(StringFog.decrypt("", "")).toString());
        } else {
            ErrorLogger.logInfo(logTag, logTag,
                    BarcodeFormat$EnumUnboxingLocalUtility.m("", "", userId), true);
        }

        SdkSettings sdkSingleton = SdkSingleton.getInstance();
        DeferredLoadTask task = new DeferredLoadTask(this, changingUser, context, settingUser, previousUserId, sessionForeground);
        Handler handler = sdkSingleton.mainHandler;
        if (handler != null) {
            handler.post(new PendingCallbackTask(sdkSingleton, task));
        }

        AdSdkState userData;
        synchronized (this) {
            userData = this.userData;
        }
        ConcurrentHashMap pending = userData.pendingCallbacks;
        JSONObject cachedConfig;
        if (pending != null && pending.containsKey(StringFog.decrypt("", ""))) {
            try {
                cachedConfig = new JSONObject((String) pending.get(StringFog.decrypt("", "")));
            } catch (JSONException e) {
                cachedConfig = null;
            }
        } else {
            cachedConfig = null;
        }

        // A config supplied through metadata is applied directly instead of being requested
        if (cachedConfig != null) {
            SdkSettings localSdkSingleton = SdkSingleton.getInstance();
            AdSdkState userState = getUserData();
            localSdkSingleton.startTimeMs = 0L;
            localSdkSingleton.callback = userState;
            localSdkSingleton.applyConfig(cachedConfig);
            localSdkSingleton.loadSettings();
            synchronized (localSdkSingleton) {
                Handler mainHandler = localSdkSingleton.mainHandler;
                if (mainHandler != null) {
                    mainHandler.post(new AdDisposeTask(localSdkSingleton));
                }
            }
        } else {
            SdkSingleton.getInstance().requestConfig(context, getUserData(), true);
        }
    }

    public final void shutdownInternal(boolean isFirstError) {
        synchronized (this) {
            try {
                boolean z;
                synchronized (this) {
                    z = shutdown;
                }
                if (z) {
                    ErrorLogger.logErrorAlways(logTag, StringFog.decrypt("", ""));
                    return;
                }
                if (!isInitialized()) {
                    ErrorLogger.logErrorAlways(logTag, StringFog.decrypt("", ""));
                    return;
                }
                String errorMessage = StringFog.decrypt("", "");
                if (isFirstError) {
                    errorMessage = errorMessage + StringFog.decrypt("", "");
                }
                JSONObject event = new JSONObject();
                String encoded;
                String decodeKey;
                if (isFirstError) {
                    encoded = "";
                    decodeKey = "";
                } else {
                    encoded = "";
                    decodeKey = "";
                }
                String reason = StringFog.decrypt(encoded, decodeKey);
                try {
                    event.put(StringFog.decrypt("", ""), reason);
                } catch (JSONException e) {
                }
                eventSender.track(StringFog.decrypt("", ""), event, null, null);
                SdkSettings sdkSingleton = SdkSingleton.getInstance();
                String moduleKey = sessionKey;
                ValidationRule session;
                if (moduleKey != null) {
                    session = (ValidationRule) sdkSingleton.getConfigMap().get(moduleKey);
                } else {
                    session = null;
                }
                String subConfig;
                if (session != null) {
                    subConfig = session.subConfigFinal;
                } else {
                    subConfig = null;
                }
                if (!TextUtils.isEmpty(subConfig)) {
                    errorMessage = errorMessage + StringFog.decrypt("", "") + subConfig;
                }
                ErrorLogger.logDebug(logTag, errorMessage);
                ErrorReporter reporter = errorReporter;
                ISAdQualityInitError errorType = ISAdQualityInitError.AD_QUALITY_SDK_WAS_SHUTDOWN;
                reporter.notifyListeners(reporter.listeners, errorType, errorMessage);
                shutdown = true;
                errorReporter.inProgress = true;
                SdkSingleton.getInstance().destroy();
                BroadcastRegistry.getInstance(context).unregisterAll();
                sessionManager.dispose();
                ApiClient activityManager = receiverManager;
                NetworkStateReceiver network = activityManager.networkReceiver;
                network.context.unregisterReceiver(network);
                activityManager.closed = true;
                eventSender.shutdown();
                SdkInitializer.INSTANCE.reset();
                synchronized (RoomOpenHelper.class) {
                    RoomOpenHelper.ｋ = null;
                }
            } catch (Exception e) {
                BaseCommand.logException(logTag, StringFog.decrypt("", ""), e, true, false,
                        true);
            }
        }
    }

    public final boolean checkReady(String userId) {
        boolean isShutdown;
        synchronized (this) {
            isShutdown = shutdown;
        }
        if (isShutdown) {
            ErrorLogger.logErrorAlways(logTag, StringFog.decrypt("", ""));
            return false;
        }
        if (!isInitialized()) {
            ErrorLogger.logErrorAlways(logTag, StringFog.decrypt("", ""));
            return false;
        }
        if (TextUtils.isEmpty(userId)) {
            ErrorLogger.logErrorAlways(logTag, StringFog.decrypt("", ""));
            return false;
        }
        return true;
    }
}
