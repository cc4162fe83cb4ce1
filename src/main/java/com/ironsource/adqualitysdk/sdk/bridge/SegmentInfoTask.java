package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.StringFog;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public final class SegmentInfoTask extends EventListener2 {

    public final AdCallback2 sdkState;
    public final ISAdQualitySegment segment;

    public SegmentInfoTask(AdCallback2 sdkState, ISAdQualitySegment segment) {
        this.sdkState = sdkState;
        this.segment = segment;
    }

    @Override
    public final void execute() {

        boolean isInitialized;
        synchronized (sdkState) {
            isInitialized = sdkState.initialized;
        }
        if (!isInitialized) {
            ErrorLogger.logErrorAlways(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            return;
        }
        Headers.Builder builder = sdkState.headersBuilder;
        if (builder != null) {

            SdkConfig config = (SdkConfig) builder.namesAndValues;
            com.ironsource.adqualitysdk.sdk.ISAdQualitySegment segment = this.segment;

            String type = StringFog.decrypt("", "");
            JSONObject event = new JSONObject(segment.getCustomData());
            try {
                if (!TextUtils.isEmpty(segment.getName())) {
                    event.put(StringFog.decrypt("", ""), segment.getName());
                }
                if (segment.getAge() != -1) {
                    event.put(StringFog.decrypt("", ""), segment.getAge());
                }
                if (!TextUtils.isEmpty(segment.getGender())) {
                    event.put(StringFog.decrypt("", ""), segment.getGender());
                }
                if (segment.getLevel() != -1) {
                    event.put(StringFog.decrypt("", ""), segment.getLevel());
                }
                if (segment.getIsPaying() != null) {
                    event.put(StringFog.decrypt("", ""), segment.getIsPaying().get());
                }
                if (segment.getInAppPurchasesTotal() != -1.0) {
                    event.put(StringFog.decrypt("", ""), segment.getInAppPurchasesTotal());
                }
                if (segment.getUserCreationDate() != 0L) {
                    event.put(StringFog.decrypt("", ""), segment.getUserCreationDate());
                }
            } catch (JSONException e) {
            }
            config.track(type, event, null, null);
        }
    }
}
