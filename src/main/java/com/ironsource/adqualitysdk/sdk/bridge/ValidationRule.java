package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

// A settings entry naming the versions a feature runs on (SdkSettings.getConfigMap): the lowest and the highest.
public final class ValidationRule {
    public final String minVersion;
    public final String maxVersion;
    // What the shutdown message adds when the rule stops the SDK (AdCallback2.shutdownInternal).
    public final String subConfigFinal;

    public ValidationRule(JSONObject json) {
        this.minVersion = json != null ? json.optString(StringFog.decrypt("", "")) : "";
        this.maxVersion = json != null ? json.optString(StringFog.decrypt("", "")) : "";
        this.subConfigFinal = json != null ? json.optString(StringFog.decrypt("", "")) : "";
    }

    public final boolean validate(String version) {
        return (TextUtils.isEmpty(minVersion) || BaseCommand.compareVersions(version, minVersion) >= 0)
                && (TextUtils.isEmpty(maxVersion) || BaseCommand.compareVersions(version, maxVersion) <= 0);
    }
}
