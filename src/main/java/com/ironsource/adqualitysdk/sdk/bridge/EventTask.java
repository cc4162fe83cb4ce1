package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import kotlin.text.MatcherMatchResult;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventTask extends EventListener2 {
    public final JSONObject data;
    public final String eventName;
    public final JSONObject extras;
    public final MatcherMatchResult matchResult;
    public final boolean persist;
    public final TimedJsonReport report;

    public EventTask(TimedJsonReport timedJsonReport, String str, JSONObject jSONObject, JSONObject jSONObject2, boolean z, MatcherMatchResult matcherMatchResult) {
        this.report = timedJsonReport;
        this.eventName = str;
        this.data = jSONObject;
        this.extras = jSONObject2;
        this.persist = z;
        this.matchResult = matcherMatchResult;
    }

    @Override
    public final void execute() throws JSONException {
        String str;
        String decrypt = StringFog.decrypt("", "");
        String str2 = this.eventName;
        if (str2.equals(decrypt)) {
            this.report.retryCount++;
        }
        int attemptVersion = this.report.reportVersion++;
        JSONObject copyJson = JsonUtils.copyJson(this.data, false);
        copyJson.put(StringFog.decrypt("", ""), str2);
        copyJson.put(StringFog.decrypt("", ""), attemptVersion);
        TimedJsonReport timedJsonReport = this.report;
        JSONObject jSONObject = this.extras;
        if (jSONObject != null) {
            str = jSONObject.optString(JsonKeys.NAME_KEY);
            String str3 = JsonKeys.FALLBACK_KEY;
            copyJson.put(str3, jSONObject.optString(str3, null));
        } else {
            str = StringFog.decrypt("", "");
        }
        if (TextUtils.isEmpty(str)) {
            str = StringFog.decrypt("", "");
        }
        copyJson.put(JsonKeys.ID_KEY, str);
        String str4 = JsonKeys.ALT_ID_KEY;
        if (!copyJson.has(str4)) {
            copyJson.put(str4, str);
        }
        TaskExecutor.post(new ResponseTask(this, timedJsonReport.fillDeviceInfo(copyJson, this.persist, true, str2.equals(StringFog.decrypt("", "")))));
    }
}
