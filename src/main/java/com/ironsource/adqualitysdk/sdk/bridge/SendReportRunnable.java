package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Dispatcher;

import org.json.JSONObject;

public final class SendReportRunnable extends EventListener2 {
    public final SendReportTask client;
    public final JSONObject params;

    public SendReportRunnable(SendReportTask sendReportTask, JSONObject jSONObject) {
        this.client = sendReportTask;
        this.params = jSONObject;
    }

    @Override
    public final void execute() {
        String str;
        Dispatcher dispatcher = this.client.dispatcher;
        JSONObject jSONObject = this.params;
        ((SdkConfig) dispatcher.runningSyncCalls).filter.applyOffset(jSONObject);
        SdkConfig reportManager = (SdkConfig) dispatcher.runningSyncCalls;
        ApiClient apiClient = reportManager.networkMonitor;
        RequestInfo requestInfo = reportManager.dataStore;
        if (!SdkSingleton.getInstance().debugEnabled) {
            JsonAttributesCredential config = reportManager.getConfig();
            JSONObject jSONObject2;
            synchronized (config) {
                jSONObject2 = (JSONObject) config.type;
            }
            JSONObject optJSONObject = jSONObject2.optJSONObject(StringFog.decrypt("", ""));
            if (optJSONObject != null) {
                str = optJSONObject.optString(StringFog.decrypt("", ""), config.typeKey);
            } else {
                str = config.typeKey;
            }
        } else {
            JsonAttributesCredential config2 = reportManager.getConfig();
            JSONObject jSONObject4;
            synchronized (config2) {
                jSONObject4 = (JSONObject) config2.type;
            }
            JSONObject optJSONObject2 = jSONObject4.optJSONObject(StringFog.decrypt("", ""));
            if (optJSONObject2 != null) {
                str = optJSONObject2.optString(StringFog.decrypt("", ""), config2.dataKey);
            } else {
                str = config2.dataKey;
            }
        }
        String str2 = requestInfo.baseUrl;
        if (str2 == null) {
            str2 = "";
        }
        StringBuilder sb = new StringBuilder();
        BarcodeFormat$EnumUnboxingLocalUtility.m(str2, "", "", sb);
        String sb2 = sb.append(str == null ? "" : str).toString();
        SdkConfig reportManager2 = (SdkConfig) dispatcher.runningSyncCalls;
        AdSdkState eventQueue = reportManager2.sender.config;
        Context context = reportManager2.context;
        SdkSettings instance = SdkSingleton.getInstance();
        JSONObject jSONObject6;
        synchronized (instance) {
            jSONObject6 = (JSONObject) instance.type;
        }
        boolean z = true;
        if (!jSONObject6.optBoolean(instance.flagKey, false) || instance.attemptCount == instance.getRetryCount()) {
            z = false;
        }
        ResponseCallback responseCallback = new ResponseCallback(dispatcher);
        if (TextUtils.isEmpty(sb2)) {
            ErrorLogger.logVerbose(ApiClient.TAG, ApiClient.TAG, StringFog.decrypt("", ""), true);
            return;
        }
        ConfigRequest requestPayload = new ConfigRequest(jSONObject, sb2, eventQueue, context, z);
        if (!apiClient.closed) {
            ResultTask resultTask = new ResultTask(apiClient, responseCallback, requestPayload);
            try {
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(resultTask);
                executorService.shutdown();
            } catch (Throwable th) {
                StringUtils.logThrowable(Constants2.NAME, StringFog.decrypt("", ""), th, false);
            }
        } else {
            ErrorLogger.logError(ApiClient.TAG, StringFog.decrypt("", ""));
        }
    }
}
