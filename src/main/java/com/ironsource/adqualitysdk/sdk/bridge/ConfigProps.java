package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

// One event binding of a script (ChainSource.props): the script function that handles the event
// (entryName), and the two flags an event's dispatch must match for it to run.
public final class ConfigProps {
    public final String entryName;
    public final boolean exactMatch;
    public final boolean prefixMatch;

    public ConfigProps(JSONObject json) {
        this.entryName = KeyNormalizer.normalize(json.optString(StringFog.decrypt("", "")));
        this.exactMatch = json.optBoolean(StringFog.decrypt("", ""));
        this.prefixMatch = json.optBoolean(StringFog.decrypt("", ""));
    }
}
