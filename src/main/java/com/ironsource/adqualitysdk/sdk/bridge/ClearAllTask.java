package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

public final class ClearAllTask extends EventListener2 {
    public final CacheStore cacheStore;

    public ClearAllTask(CacheStore cacheStore) {
        this.cacheStore = cacheStore;
    }

    @Override
    public final void execute() {
        CacheStore store = this.cacheStore;
        ArrayList arrayList = new ArrayList(store.trackers.values());
        store.trackers.clear();
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object item = arrayList.get(i);
            i++;
            ((WebViewTracker) item).stop();
        }
    }
}
