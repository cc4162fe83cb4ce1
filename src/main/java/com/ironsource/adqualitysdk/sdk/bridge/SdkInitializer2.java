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
                state.testMode = testMode;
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
                    DeviceInfo.setScreenSize(activity.getApplicationContext());
                }
            } else if (application != null) {
                DeviceInfo.setScreenSize(application.getApplicationContext());
            }

            // Set user ID or app key
            if (hasUserId) {
                AdCallback2.getSdkState(state).userId = userId;
            } else {
                AdCallback2.getSdkState(state).appKey = appKey;
            }
            AdCallback2.getSdkState(state).initializationSource = config.getInitializationSource();
            AdCallback2.getSdkState(state).coppa = config.getCoppa();
            AdCallback2.getSdkState(state).deviceIdType = config.getDeviceIdType();
            if (config.getMetaData() != null) {
                SdkState sdkState = AdCallback2.getSdkState(state);
                Map<String, String> metaData = config.getMetaData();
                sdkState.metaData.clear();
                if (metaData != null) {
                    sdkState.metaData.putAll(metaData);
                }
                if (config.getMetaData().containsKey(StringFog.decrypt("", ""))) {
                    AdCallback2.getSdkState(state).errorMessage = config.getMetaData().get(StringFog.decrypt("", ""));
                }
            }

            final Context context = application.getApplicationContext();
            state.context = context;

            SdkInitializer.INSTANCE.init(context, hasUserId ? userId : appKey);
            state.apiClient = new ApiClient(context);
            state.dataBuilder = new Data$Builder(context, state.requestInfo.appKey, "STORAGE_KEY_PLACEHOLDER");

            // Initialize singletons
            SdkSingleton.getInstance().init(context, state.apiClient, state.requestInfo, new InitCallbackAdapter(this, 29), AdCallback2.isEnabled(state));
            state.networkClient = new ConnectionManager(context, state.apiClient, state.requestInfo.sdkKey);

            String version = AppInfo.getVersionName(context);

            // Post the tasks on the worker's handler when it has one
            SdkSettings configWorker = SdkSingleton.getInstance();
            CacheFlagSetter cacheFlagSetter = new CacheFlagSetter(this, version);
            Handler configHandler = configWorker.handler;
            if (configHandler != null) {
                configHandler.post(new ConfigReadyTask(configWorker, cacheFlagSetter));
            }

            SdkSettings initWorker = SdkSingleton.getInstance();
            AdTaskRunnable adTask = new AdTaskRunnable(this, 1);
            Handler initHandler = initWorker.handler;
            if (initHandler != null) {
                initHandler.post(new AfterInitTask(initWorker, adTask));
            }

            AdCallback2.bindContext(state, context);

            // SDK configuration instance
            state.sdkConfig = new SdkConfig(context, AdCallback2.getSdkState(state), state.requestInfo, activity != null, version, new Headers.Builder(this));

            // Without a configured user ID, load the stored one or generate and store a new one
            if (!config.isUserIdSet()) {
                AdCallback2.getSdkState(state).loadingPersistentId = true;
                Context configContext = state.sdkConfig.context;
                String storageName = SdkConfig.STORAGE_NAME;
                String cipherSeed = SdkConfig.CIPHER_SEED;
                Context storageContext = configContext.getApplicationContext();
                KeyValueStore store = new KeyValueStore(storageContext, storageName);
                byte[] keyBytes = BaseCommand.KEY_BYTES;
                String packageName = storageContext.getPackageName();
                String deviceKey = CipherKeys.forContext(storageContext);
                AesStringCipher cipher = new AesStringCipher(packageName, deviceKey, cipherSeed, keyBytes);
                String userIdKey = SdkConfig.USER_ID_KEY;
                try {
                    configUserId = store.getString(userIdKey);
                    if (configUserId != null && !TextUtils.isEmpty(configUserId)) {
                        try {
                            configUserId = cipher.decrypt(configUserId);
                        } catch (CipherException ignored) {
                            configUserId = "";
                        }
                    }
                } catch (Throwable ignored) {
                    configUserId = null;
                }
                if (TextUtils.isEmpty(configUserId)) {
                    configUserId = UUID.randomUUID().toString();
                    try {
                        store.putString(userIdKey, cipher.encrypt(configUserId));
                    } catch (Throwable ignored) {
                    }
                }
            }

            boolean listenersEnabled;
            synchronized (state) {
                listenersEnabled = state.listenersEnabled;
            }
            if (listenersEnabled) {
                state.sdkConfig.addListener(new AdRequestHolder(this));
            }

            state.sdkConfig.addCallback(new Context2(this));

            Splitter splitter = new Splitter(this, 26);
            InitCheck initCheck = new InitCheck(splitter);

            // Adapter logic components
            state.controller = new AdQualityController(state.networkClient, state.sdkConfig, version, initCheck, new InitCallback(this));
            state.controller.eventBus.checkRequestListener = new UPCAWriter(this, 28);
            state.revenueReporter = new MediationRevenueReporter(state.controller);
            state.headersBuilder = new Headers.Builder(state.sdkConfig);

            ErrorLogger.logDebug(StringFog.decrypt("", ""), StringFog.decrypt("", "") + state.requestInfo.sdkVersion);

            // Start the flow
            state.start(activity != null ? activity : context, configUserId, true, false, true);

            try {
                context.registerReceiver(new SystemEventReceiver(0), new IntentFilter(StringFog.decrypt("", "")), null, TaskExecutor.handler);
            } catch (Throwable e) {
                ErrorLogger.logErrorDetailed(AdCallback2.TAG, AdCallback2.TAG, StringFog.decrypt("", ""), e, null, true);
            }

            AdCallback2.onInitComplete(state);

            AdCallback2.flushPending(state);
        } catch (Throwable e) {
            String message = StringFog.decrypt("", "");
            BaseCommand.reportError(StringFog.decrypt("", ""), message, e, true, false, true);
            ErrorReporter errorReporter = state.errorReporter;
            errorReporter.notifyListeners(errorReporter.listeners, ISAdQualityInitError.EXCEPTION_ON_INIT, message);
        }
    }
}
