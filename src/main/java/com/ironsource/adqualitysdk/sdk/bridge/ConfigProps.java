package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

// A script's event binding (ChainSource.props): the script function that the event calls, and whether the
// event's name must match exactly or by prefix.
public final class ConfigProps {
    public final String entryName;
    public final boolean exactMatch;
    public final boolean prefixMatch;

    public ConfigProps(JSONObject json) {
        this.entryName = json != null ? json.optString(StringFog.decrypt("", "")) : null;
        this.exactMatch = json != null && json.optBoolean(StringFog.decrypt("", ""));
        this.prefixMatch = json != null && json.optBoolean(StringFog.decrypt("", ""));
    }
}
