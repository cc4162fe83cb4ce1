package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import androidx.work.Data$Builder;

import com.ironsource.adqualitysdk.sdk.StringFog;

import kotlin.text.MatcherMatchResult;

import org.json.JSONException;

public final class SendEventTask extends EventListener2 {

    public final WorkItem info;

    public final ParamsHolder event;

    public final MatchResultCloser callback;

    public SendEventTask(WorkItem workItem, ParamsHolder event, MatchResultCloser request) {
        super();
        this.info = workItem;
        this.event = event;
        this.callback = request;
    }

    @Override
    public final void execute() {
        try {
            Data$Builder builder = this.info.builder;
            String countKey = this.info.key + StringFog.decrypt("", "");
            MatcherMatchResult values = (MatcherMatchResult) builder.mValues;
            int count = 0;
            try {
                count = ((KeyValueStore) values.groupValues_).countKeys(countKey);
            } catch (Throwable ignored) {
            }
            // Stored only while the counter stays within 10000
            if (count <= 10000) {
                String fullKey = this.info.key + this.event.id;
                if (TextUtils.isEmpty(fullKey)) {
                    ErrorLogger.logErrorDetailed(WorkItem.describe(this.info), StringFog.decrypt("", ""), StringFog.decrypt("", ""), null, null, true);
                    return;
                }
                String value;
                try {
                    value = this.event.toJson().toString();
                } catch (JSONException jsonException) {
                    ErrorLogger.logErrorDetailed(WorkItem.describe(this.info), "SendEventTask", "Event serialization failed: " + jsonException.getMessage(), null, null, true);
                    return;
                }

                ErrorLogger.logDebugDetailed(WorkItem.describe(this.info), StringFog.decrypt("", ""), StringFog.decrypt("", ""), value, true);
                this.info.builder.putSecureString(fullKey, value);
            }
        } finally {
            if (this.callback != null) {
                TaskExecutor.close(this.callback);
            }

        }

    }

}
