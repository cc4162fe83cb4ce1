package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import androidx.credentials.Credential;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdTaskRunnable implements Action {
    public final int classId;
    public final Object target;

    public AdTaskRunnable(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    private final void syncCredentialConfig() {
        ErrorReporter reporter = ((SdkInitializer2) this.target).state.errorReporter;
        Credential credential = SdkSingleton.getInstance().settingsHandler;
        long savedTimestamp = 0;
        synchronized (credential) {
            savedTimestamp = ((JSONObject) credential.type).optLong(JsonAttributesCredential.TERTIARY_KEY, 0L);
        }
        synchronized (reporter) {
            if (reporter.startTime <= 0 && savedTimestamp > 0) {
                reporter.startTime = savedTimestamp;
            }
        }
        Credential configFetcher = SdkSingleton.getInstance();
        ConnectionManager networkClient = ((SdkInitializer2) this.target).state.networkClient;
        ConfigHolder configHolder = (ConfigHolder) configFetcher.data;
        String requestKey = StringFog.decrypt("", "");
        String requestParam = StringFog.decrypt("", "");
        ResponseCallback responseHandler = new ResponseCallback(configHolder);
        HttpRequest request = new HttpRequest(requestKey, requestParam);
        EventHandler settingsHolder = SdkSingleton.getInstance().eventHandler;
        JSONObject json = null;
        synchronized (settingsHolder) {
            json = (JSONObject) settingsHolder.type;
        }
        String rawResponse;
        if (json.has(settingsHolder.key)) {
            String encodedString = SdkSingleton.getInstance().eventHandler.getSignature(requestKey);
            if (TextUtils.isEmpty(encodedString)) {
                rawResponse = null;
            } else {
                request = new SignedHttpRequest(requestKey, requestParam, encodedString);
                rawResponse = networkClient.request(request, responseHandler);
            }
        } else {
            rawResponse = networkClient.request(request, responseHandler);
        }

        if (!TextUtils.isEmpty(rawResponse)) {
            try {
                configHolder.json = new JSONObject(rawResponse);
            } catch (JSONException e2) {}
        }
    }

    private final void updateTimings() {
        Credential cache = SdkSingleton.getInstance().settingsHandler;
        JSONObject json = null;
        synchronized (cache) {
            json = (JSONObject) cache.type;
        }
        long remoteOffset = json.optLong(JsonAttributesCredential.PRIMARY_KEY, 0L);

        if (remoteOffset == 0) {
            ((TimeOffsetAdjuster) this.target).enabled = false;
            JSONObject json2 = null;
            synchronized (cache) {
                json2 = (JSONObject) cache.type;
            }
            remoteOffset = json2.optLong(JsonAttributesCredential.SECONDARY_KEY, 0L);
            String TAG = StringFog.decrypt("", "");
            String message = StringFog.decrypt("", "");
            StringUtils.log(TAG, message, null, false);
        } else {
            ((TimeOffsetAdjuster) this.target).enabled = true;
        }

        TimeOffsetAdjuster timeOffsetAdjuster = (TimeOffsetAdjuster) this.target;
        JSONObject json3 = null;
        synchronized (cache) {
            json3 = (JSONObject) cache.type;
        }
        long optLong = json3.optLong(JsonAttributesCredential.TERTIARY_KEY, 0L);
        timeOffsetAdjuster.remoteClock = optLong;

        timeOffsetAdjuster = (TimeOffsetAdjuster) this.target;
        JSONObject json4 = null;
        synchronized (cache) {
            json4 = (JSONObject) cache.type;
        }
        optLong = json4.optLong(JsonAttributesCredential.SECONDARY_KEY, 0L);
        timeOffsetAdjuster.localClock = optLong;

        timeOffsetAdjuster = (TimeOffsetAdjuster) this.target;
        timeOffsetAdjuster.remoteOffset = remoteOffset - timeOffsetAdjuster.remoteClock;
        timeOffsetAdjuster.localOffset = remoteOffset - timeOffsetAdjuster.localClock;
    }

    private final void markReady() {
        SdkConfig manager = (SdkConfig) this.target;
        synchronized (manager) {
            manager.enabled = true;
            manager.scheduleFlush(true);
        }
    }

    @Override
    public final void execute() {
        switch (this.classId) {
            case 0: {
                SdkSettings config = SdkSingleton.getInstance();
                JSONObject configJson;
                synchronized (config) {
                    configJson = (JSONObject) config.type;
                }
                ThreadCheck.debugMode = configJson != null && configJson.optBoolean(config.debugKey, false);
                SdkSettings config2 = SdkSingleton.getInstance();
                JSONObject configJson2;
                synchronized (config2) {
                    configJson2 = (JSONObject) config2.type;
                }
                TemplateTokenizer.useCache = configJson2 != null && configJson2.optBoolean(config2.tokenCacheKey, false);
                ((AdsLoadTask) this.target).owner.validatorMap = SdkSingleton.getInstance().getConfigMap();

                ErrorLogger.logDebug(StringFog.decrypt("", ""), StringFog.decrypt("", ""));

                AdQualityController adQualityController = ((AdsLoadTask) this.target).owner;
                ArrayList arrayList = new ArrayList();
                ArrayList initManagers = adQualityController.batches != null ? new ArrayList(adQualityController.batches) : new ArrayList();
                Iterator it = initManagers.iterator();
                while (it.hasNext()) {
                    EventBatch next2 = (EventBatch) it.next();
                    boolean isValidated = adQualityController.isValidated(next2.settings.tag);
                    if (isValidated) {
                        arrayList.add(next2);
                    }
                }
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    EventBatch next3 = (EventBatch) it2.next();
                    String TAG2 = AdQualityController.TAG;
                    ErrorLogger.logInfo(TAG2, TAG2, StringUtils.format(new StringBuilder().append(StringFog.decrypt("", "")).append(next3.settings.label), "qlpArajVxdXlSw==\n", "ijkvw8awpqE=\n"), true);
                    String eventName = next3.settings.tag;
                    HashMap eventData = null;
                    synchronized (adQualityController) {
                        eventData = adQualityController.eventData;
                    }
                    adQualityController.markEventSent(eventName, (JSONObject) eventData.get(eventName));
                    TaskExecutor.run(new ShutdownTask(next3));
                    ArrayList batches;
                    synchronized (adQualityController) {
                        batches = adQualityController.batches;
                    }
                    batches.remove(next3);
                }
                return;
            }
            case 1:
                syncCredentialConfig();
                return;
            case 2:
                updateTimings();
                return;
            case 3:
                markReady();
                return;
            default: {
                ArrayList pending;
                synchronized (this.target) {
                    pending = new ArrayList(((ConnectionManager) this.target).pending);
                    ((ConnectionManager) this.target).pending.clear();
                }
                Iterator it3 = pending.iterator();
                while (it3.hasNext()) {
                    Runnable runnable2 = (Runnable) it3.next();
                    runnable2.run();
                }
                return;
            }
        }
    }
}
