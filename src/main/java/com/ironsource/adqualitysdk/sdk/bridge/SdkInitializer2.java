package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;

import androidx.work.Data$Builder;

import com.google.common.base.Splitter;
import com.google.zxing.oned.UPCAWriter;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Map;
import java.util.UUID;

import okhttp3.Headers;

public final class SdkInitializer2 extends EventListener2 {
    public final Activity activity;
    public final Application application;
    public final AdCallback2 state;
    public final ISAdQualityConfig config;
    public final String userId;
    public final String appKey;

    public SdkInitializer2(AdCallback2 state, ISAdQualityConfig config, String userId, String appKey, Application application, Activity activity) {
        this.state = state;
        this.config = config;
        this.userId = userId;
        this.appKey = appKey;
        this.application = application;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        try {
            String configUserId = config.getUserId();
            ISAdQualityLogLevel logLevel = config.getLogLevel();
            synchronized (state) {
                state.logLevel = logLevel;
            }
            // Synchronizes with pending state updates
            synchronized (state) {
            }

            final boolean hasUserId = !TextUtils.isEmpty(userId);
            if (hasUserId) {
                ErrorLogger.logInfo(StringFog.decrypt("", ""), StringFog.decrypt("", ""), StringFog.decrypt("", "") + userId, true);
            } else {
                ErrorLogger.logInfo(StringFog.decrypt("", ""), StringFog.decrypt("", ""), StringFog.decrypt("", "") + appKey, true);
            }

            BroadcastRegistry registry = BroadcastRegistry.getInstance(application.getApplicationContext());
            synchronized (registry) {
                registry.registered = true;
            }
            boolean testMode = config.isTestMode();
            synchronized (state) {
                state.sdkReady = testMode;
            }
            if (config.isTestMode()) {
                ErrorLogger.logErrorAlways(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            }

            // Loads an optional class when it is available
            try {
                Class.forName(StringFog.decrypt("", ""));
            } catch (Throwable ignored) {
            }

            // Device Info
            if (activity != null) {
                synchronized (DeviceInfo.class) {
                    DeviceInfo.updateScreenSize(activity.getApplicationContext());
                }
            } else if (application != null) {
                DeviceInfo.updateScreenSize(application.getApplicationContext());
            }

            // Set user ID or app key
            if (hasUserId) {
                AdCallback2.userDataOf(state).userId = userId;
            } else {
                AdCallback2.userDataOf(state).appKey = appKey;
            }
            AdCallback2.userDataOf(state).initializationSource = config.getInitializationSource();
            AdCallback2.userDataOf(state).coppa = config.getCoppa();
            AdCallback2.userDataOf(state).deviceIdType = config.getDeviceIdType();
            if (config.getMetaData() != null) {
                AdSdkState sdkState = AdCallback2.userDataOf(state);
                Map<String, String> metaData = config.getMetaData();
                sdkState.pendingCallbacks.clear();
                if (metaData != null) {
                    sdkState.pendingCallbacks.putAll(metaData);
                }
                if (config.getMetaData().containsKey(StringFog.decrypt("", ""))) {
                    AdCallback2.userDataOf(state).errorMessage = config.getMetaData().get(StringFog.decrypt("", ""));
                }
            }

            final Context context = application.getApplicationContext();
            state.context = context;

            SdkInitializer.INSTANCE.init(context, hasUserId ? userId : appKey);
            state.receiverManager = new ApiClient(context);
            state.preferences = new Data$Builder(context, state.requestInfo.appKey, "STORAGE_KEY_PLACEHOLDER");

            // Initialize singletons
            SdkSingleton.getInstance().init(context, state.receiverManager, state.requestInfo, new InitCallbackAdapter(this, 29), AdCallback2.isReady(state));
            state.networkClient = new ConnectionManager(context, state.receiverManager, state.requestInfo.sdkKey);

            String version = AppInfo.getVersionName(context);

            // Post the tasks on the worker's handler when it has one
            SdkSettings configWorker = SdkSingleton.getInstance();
            CacheFlagSetter cacheFlagSetter = new CacheFlagSetter(this, version);
            Handler configHandler = configWorker.mainHandler;
            if (configHandler != null) {
                configHandler.post(new ConfigReadyTask(configWorker, cacheFlagSetter));
            }

            SdkSettings initWorker = SdkSingleton.getInstance();
            AdTaskRunnable adTask = new AdTaskRunnable(this, 1);
            Handler initHandler = initWorker.mainHandler;
            if (initHandler != null) {
                initHandler.post(new PendingCallbackTask(initWorker, adTask));
            }

            AdCallback2.uploadStoredData(state, context);

            // SDK configuration instance
            state.eventSender = new SdkConfig(context, AdCallback2.userDataOf(state), state.requestInfo, activity != null, version, new Headers.Builder(this));

            // Without a configured user ID, load the stored one or generate and store a new one
            if (!config.isUserIdSet()) {
                AdCallback2.userDataOf(state).loadingInProgress = true;
                Context configContext = state.eventSender.context;
                String storageName = SdkConfig.STORAGE_NAME;
                String cipherSeed = SdkConfig.CIPHER_SEED;
                Context storageContext = configContext.getApplicationContext();
                KeyValueStore store = new KeyValueStore(storageContext, storageName);
                byte[] keyBytes = BaseCommand.KEY_BYTES;
                String packageName = storageContext.getPackageName();
                String deviceKey = DeviceInfo2.getDeviceId(storageContext);
                AesStringCipher cipher = new AesStringCipher(packageName, deviceKey, cipherSeed, keyBytes);
                String userIdKey = SdkConfig.USER_ID_KEY;
                try {
                    configUserId = store.getValue(userIdKey);
                    if (configUserId != null && !TextUtils.isEmpty(configUserId)) {
                        try {
                            configUserId = cipher.decrypt(configUserId);
                        } catch (CipherException2 ignored) {
                            configUserId = "";
                        }
                    }
                } catch (Throwable ignored) {
                    configUserId = null;
                }
                if (TextUtils.isEmpty(configUserId)) {
                    configUserId = UUID.randomUUID().toString();
                    try {
                        store.putValue(userIdKey, cipher.encrypt(configUserId));
                    } catch (Throwable ignored) {
                    }
                }
            }

            boolean listenersEnabled;
            synchronized (state) {
                listenersEnabled = state.pending;
            }
            if (listenersEnabled) {
                state.eventSender.addListener(new AdRequestHolder(this));
            }

            state.eventSender.addCallback(new Context2(this));

            Splitter splitter = new Splitter(this, 26);
            InitCheck initCheck = new InitCheck(splitter);

            // Adapter logic components
            state.sessionManager = new AdQualityController(state.networkClient, state.eventSender, version, initCheck, new InitCallback(this));
            state.sessionManager.eventBus.writer = new UPCAWriter(this, 28);
            state.revenueReporter = new MediationRevenueReporter(state.sessionManager);
            state.headersBuilder = new Headers.Builder(state.eventSender);

            ErrorLogger.logDebug(StringFog.decrypt("", ""), StringFog.decrypt("", "") + state.requestInfo.sdkVersion);

            // Start the flow
            state.startSession(activity != null ? activity : context, configUserId, true, false, true);

            try {
                context.registerReceiver(new SystemEventReceiver(0), new IntentFilter(StringFog.decrypt("", "")), null, TaskExecutor.handler);
            } catch (Throwable e) {
                ErrorLogger.logErrorDetailed(AdCallback2.logTag, AdCallback2.logTag, StringFog.decrypt("", ""), e, null, true);
            }

            AdCallback2.markInitialized(state);

            AdCallback2.clearInitializing(state);
        } catch (Throwable e) {
            String message = StringFog.decrypt("", "");
            BaseCommand.reportError(StringFog.decrypt("", ""), message, e, true, false, true);
            ErrorReporter errorReporter = state.errorReporter;
            errorReporter.notifyListeners(errorReporter.listeners, ISAdQualityInitError.EXCEPTION_ON_INIT, message);
        }
    }
}
