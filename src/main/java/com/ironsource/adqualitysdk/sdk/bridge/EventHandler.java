package com.ironsource.adqualitysdk.sdk.bridge;

import androidx.credentials.Credential;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

// The settings part that holds the signatures of the SDK's scripts and files, by name (under key).
public final class EventHandler extends Credential {
    public final String key = StringFog.decrypt("", "");

    public EventHandler(ConfigHolder configHolder) {
        super(0);
        this.data = configHolder;
    }

    public final String getSignature(String name) {
        JSONObject json;
        synchronized (this) {
            json = (JSONObject) type;
        }
        JSONObject signatures = json.optJSONObject(key);
        return signatures != null ? signatures.optString(name, null) : null;
    }
}
