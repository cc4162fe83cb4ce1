package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdLoadTask2 extends EventListener2 {
    public final AdQualityController loader;
    public final EventBatch request;
    public final String adUnitId;
    public final String tag;

    public AdLoadTask2(AdQualityController controller, EventBatch manager, String adUnitId, String tag) {
        this.loader = controller;
        this.request = manager;
        this.adUnitId = adUnitId;
        this.tag = tag;
    }

    @Override
    public final void execute() throws JSONException {
        JSONObject buildEventJson = AdQualityController.buildEventJson(this.loader, this.request);
        buildEventJson.put(StringFog.decrypt("", ""), true);
        HashMap<String, JSONObject> hashMap;
        synchronized (this.loader) {
            hashMap = this.loader.eventData;
            hashMap.put(this.request.settings.tag, buildEventJson);
        }
        String resolveVersion = this.request.resolveVersion();
        InitCheck eventSink = this.loader.initCheck;
        if (StringFog.decrypt("", "").equals(resolveVersion)) {
            ErrorLogger.logDebug(StringFog.decrypt("", ""), this.request.settings.tag + StringFog.decrypt("", ""));
            if (eventSink != null) {
                TaskExecutor.submit(new EventDispatchTask(eventSink, this.adUnitId, EventType.SKIPPED));
            }
        } else if (this.loader.isValidated(this.adUnitId)) {
            ErrorLogger.logDebug(StringFog.decrypt("", ""), this.request.settings.tag + StringFog.decrypt("", ""));
            if (eventSink != null) {
                TaskExecutor.submit(new EventDispatchTask(eventSink, this.adUnitId, EventType.SKIPPED));
            }
            buildEventJson.put(StringFog.decrypt("", ""), true);
        } else {
            SdkSettings settings = SdkSingleton.getInstance();
            JSONObject settingsJson;
            synchronized (settings) {
                settingsJson = (JSONObject) settings.type;
            }
            // The version range check can be switched off by the settings
            if (!settingsJson.optBoolean(settings.skipVersionCheckKey)) {
                EventBatch manager = this.request;
                if (!AdQualityController.ANY_VERSION.equals(resolveVersion)
                        && (TextUtils.isEmpty(resolveVersion)
                        || StringUtils.compareVersions(resolveVersion, manager.settings.label) < 0
                        || StringUtils.compareVersions(resolveVersion, manager.settings.url) > 0)) {
                    buildEventJson.put(StringFog.decrypt("", ""), false);
                    if (eventSink != null) {
                        TaskExecutor.submit(new SetStateTask(eventSink, this.adUnitId, ErrorType.VERSION_NOT_SUPPORTED));
                    }
                    String decrypt = StringFog.decrypt("", "");
                    StringBuilder sb = new StringBuilder();
                    sb.append(this.tag);
                    StringUtils.appendArg("", "", resolveVersion, sb);
                    StringUtils.logErrorDetailed(decrypt, StringUtils.buildString(sb, "", ""), null, true, true, false);
                    boolean flushed;
                    synchronized (this.request) {
                        flushed = this.request.dataSource.isAdUnit();
                    }
                    if (flushed) {
                        InitCallback initCallback;
                        synchronized (this.loader) {
                            initCallback = this.loader.initCallback;
                        }
                        ISAdQualityInitError error = ISAdQualityInitError.AD_NETWORK_VERSION_NOT_SUPPORTED_YET;
                        StringBuilder sb2 = new StringBuilder();
                        BarcodeFormat$EnumUnboxingLocalUtility.m(this.request.settings.tag, "", "", sb2);
                        initCallback.adQualitySdkInitFailed(error, StringUtils.buildString(sb2.append(this.request.resolveVersion()), "", ""));
                    }
                    buildEventJson.remove(StringFog.decrypt("", ""));
                    return;
                }
            }
            TaskExecutor.post(new AdUnitLoadTask(this));
            ArrayList<EventBatch> pendingInitQueue;
            synchronized (this.loader) {
                pendingInitQueue = this.loader.batches;
            }
            pendingInitQueue.add(this.request);
        }
        buildEventJson.remove(StringFog.decrypt("", ""));
    }

    @Override
    public final void logError(Throwable th) {
        InitCheck eventSink = this.loader.initCheck;
        if (eventSink != null) {
            TaskExecutor.submit(new SetStateTask(eventSink, this.adUnitId, ErrorType.INTERNAL_ERROR));
        }
        StringUtils.logErrorDetailed(StringFog.decrypt("", ""), StringFog.decrypt("", "") + this.adUnitId, th, true, true, true);
    }
}
