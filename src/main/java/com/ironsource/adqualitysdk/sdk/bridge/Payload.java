package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// The setting of an activity tracker (CacheUpdateTask): the tracker flags of RequestState, the activity class it
// watches (exactly or with its subclasses), the web view it looks for in it (id, name, class filters), and
// whether its lifecycle work runs off the main thread.
public final class Payload extends RequestState {
    public final String className;
    public final boolean exactMatch;
    public final boolean async;
    public final int id;
    public final String name;
    public final List<String> filters = new ArrayList<>();

    public Payload(JSONObject json) {
        this.className = json.optString(StringFog.decrypt("", ""));
        this.exactMatch = json.optBoolean(StringFog.decrypt("", ""));
        this.async = json.optBoolean(StringFog.decrypt("", ""));
        this.id = json.optInt(StringFog.decrypt("", ""), -1);
        this.name = json.optString(StringFog.decrypt("", ""), null);
        JSONArray names = json.optJSONArray(StringFog.decrypt("", ""));
        for (int i = 0; names != null && i < names.length(); i++) {
            filters.add(names.optString(i));
        }
        this.isLoaded = json.optBoolean(StringFog.decrypt("", ""));
        this.isClicked = json.optBoolean(StringFog.decrypt("", ""));
        this.isShown = json.optBoolean(StringFog.decrypt("", ""));
        this.isFailed = json.optBoolean(StringFog.decrypt("", ""));
        this.isClosed = json.optBoolean(StringFog.decrypt("", ""));
        this.isReady = json.optBoolean(StringFog.decrypt("", ""));
        this.url = json.optString(StringFog.decrypt("", ""), null);
    }
}
