package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// The setting of a layout watcher (ConfigUpdateTask2): the tracker flags of RequestState, the view class it
// watches for in the window views, a child class that tells the view is about to come, and which web views in
// it it tracks (class name prefix, excluded classes).
public final class LayoutWatchConfig extends RequestState {
    public final String targetClassName;
    public final String childClassName;
    public final String classNamePrefix;
    public final List<String> excludedClassNames = new ArrayList<>();

    public LayoutWatchConfig() {
        this.targetClassName = null;
        this.childClassName = null;
        this.classNamePrefix = null;
    }

    public LayoutWatchConfig(JSONObject json) {
        this.targetClassName = json.optString(StringFog.decrypt("", ""));
        this.childClassName = json.optString(StringFog.decrypt("", ""), null);
        this.classNamePrefix = json.optString(StringFog.decrypt("", ""), null);
        JSONArray excluded = json.optJSONArray(StringFog.decrypt("", ""));
        for (int i = 0; excluded != null && i < excluded.length(); i++) {
            excludedClassNames.add(excluded.optString(i));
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
