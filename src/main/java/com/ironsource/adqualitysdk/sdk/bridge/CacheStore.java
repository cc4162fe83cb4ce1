package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;

import org.json.JSONObject;

// An event item's trackers, one per tracking setting: activity trackers (states), web view trackers (trackers)
// and layout watchers (entries).
public final class CacheStore {
    public final HashMap states = new HashMap();
    public final HashMap trackers = new HashMap();
    public final HashMap entries = new HashMap();

    // The same setting finds the same tracker.
    public static String keyFor(CacheStore store, JSONObject json) {
        return json.toString();
    }
}
