package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SdkRuleConfig {
    public boolean active;
    public boolean detectable;
    public boolean enabled;
    public boolean forced;
    public boolean hidden;
    public String key;
    public String label;
    public String ruleId;
    public String versionName;
    public boolean verbose;

    public ArrayList allowList = new ArrayList();

    public ArrayList secondaryList = new ArrayList();

    public ArrayList excludeList = new ArrayList();

    public ArrayList extraList = new ArrayList();
    public boolean trackable;

    public SdkRuleConfig() {
    }

    public SdkRuleConfig(JSONObject jSONObject) {
        this.versionName = jSONObject.optString(StringFog.decrypt("", ""));
        this.ruleId = jSONObject.optString(StringFog.decrypt("", ""));
        this.label = jSONObject.optString(StringFog.decrypt("", ""));
        this.enabled = jSONObject.optBoolean(StringFog.decrypt("", ""));
        jSONObject.optBoolean(StringFog.decrypt("", ""));
        this.key = jSONObject.optString(StringFog.decrypt("", ""));
        this.forced = jSONObject.optBoolean(StringFog.decrypt("", ""));
        this.verbose = jSONObject.optBoolean(StringFog.decrypt("", ""));
        this.active = jSONObject.optBoolean(StringFog.decrypt("", ""));
        this.detectable = jSONObject.optBoolean(StringFog.decrypt("", ""), true);
        this.hidden = jSONObject.optBoolean(StringFog.decrypt("", ""));
        this.trackable = jSONObject.optBoolean(StringFog.decrypt("", ""), true);
        // Each list is replaced only when its JSON array is present; null entries are skipped.
        JSONArray allowArray = jSONObject.optJSONArray(StringFog.decrypt("", ""));
        if (allowArray != null) {
            ArrayList parsed = new ArrayList();
            for (int i = 0; i < allowArray.length(); i++) {
                Object item = allowArray.opt(i);
                if (item != null) {
                    parsed.add(item);
                }
            }
            this.allowList = parsed;
        }
        JSONArray secondaryArray = jSONObject.optJSONArray(StringFog.decrypt("", ""));
        if (secondaryArray != null) {
            ArrayList parsed = new ArrayList();
            for (int i = 0; i < secondaryArray.length(); i++) {
                Object item = secondaryArray.opt(i);
                if (item != null) {
                    parsed.add(item);
                }
            }
            this.secondaryList = parsed;
        }
        JSONArray excludeArray = jSONObject.optJSONArray(StringFog.decrypt("", ""));
        if (excludeArray != null) {
            ArrayList parsed = new ArrayList();
            for (int i = 0; i < excludeArray.length(); i++) {
                Object item = excludeArray.opt(i);
                if (item != null) {
                    parsed.add(item);
                }
            }
            this.excludeList = parsed;
        }
        JSONArray extraArray = jSONObject.optJSONArray(StringFog.decrypt("", ""));
        if (extraArray != null) {
            ArrayList parsed = new ArrayList();
            for (int i = 0; i < extraArray.length(); i++) {
                Object item = extraArray.opt(i);
                if (item != null) {
                    parsed.add(item);
                }
            }
            this.extraList = parsed;
        }
    }
}
