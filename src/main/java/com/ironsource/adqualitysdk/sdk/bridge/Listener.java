package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

// The URL settings of an ad network's script (its "urls" entry): the suffix its event values get, and whether
// its events are flagged.
public final class Listener {
    public final String suffix;
    public final boolean active;

    public Listener(JSONObject urls) {
        this.suffix = urls != null ? urls.optString(StringFog.decrypt("", "")) : null;
        this.active = urls != null && urls.optBoolean(StringFog.decrypt("", ""));
    }
}
