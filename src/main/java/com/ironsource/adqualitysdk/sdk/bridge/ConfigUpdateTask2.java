package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;

import org.json.JSONObject;

public final class ConfigUpdateTask2 extends EventListener2 {
    public final DualWebViewTracker callback;
    public final JSONObject config;
    public final CacheStore store;

    public ConfigUpdateTask2(CacheStore container, JSONObject jsonObject, DualWebViewTracker configCallback) {
        this.store = container;
        this.config = jsonObject;
        this.callback = configCallback;
    }

    @Override
    public final void execute() {
        CacheStore container = this.store;
        JSONObject jsonObject = this.config;
        String key = CacheStore.keyFor(container, jsonObject);
        HashMap entries = container.entries;
        LayoutWatcher watcher = (LayoutWatcher) entries.get(key);
        if (watcher == null) {
            watcher = new LayoutWatcher(jsonObject);
            entries.put(key, watcher);
        } else {
            watcher.configure(jsonObject);
        }
        watcher.delegate = this.callback;
    }
}
