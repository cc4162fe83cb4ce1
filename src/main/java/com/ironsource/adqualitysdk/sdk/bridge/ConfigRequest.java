package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import org.json.JSONObject;

// A POST for ResultTask: the JSON, the URL, the user state whose keys sign it, and whether it goes encrypted.
public final class ConfigRequest {
    public final JSONObject json;
    public final String url;
    public final AdSdkState keys;
    public final Context context;
    public final boolean signed;

    public ConfigRequest(JSONObject json, String url, AdSdkState keys, Context context, boolean signed) {
        this.json = json;
        this.url = url;
        this.keys = keys;
        this.context = context;
        this.signed = signed;
    }
}
