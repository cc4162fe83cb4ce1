package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Iterator;

// EventListener2: empties the cache and releases every LayoutWatcher it held
public final class ClearCacheTask extends EventListener2 {
    public final CacheStore cache;

    public ClearCacheTask(CacheStore cache) {
        this.cache = cache;
    }

    @Override
    public void execute() {
        ArrayList entries = new ArrayList(cache.entries.values());
        cache.entries.clear();
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            LayoutWatcher watcher = (LayoutWatcher) iterator.next();
            watcher.delegate = null;
            CacheManager.getInstance().unregister(watcher);
        }
    }
}
