package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Iterator;

public final class CacheClearTask extends EventListener2 {
    public final CacheStore store;

    public CacheClearTask(CacheStore store) {
        this.store = store;
    }

    @Override
    public final void execute() {
        ArrayList states = new ArrayList(store.states.values());
        store.states.clear();
        Iterator iterator = states.iterator();
        while (iterator.hasNext()) {
            final ActivityLifecycleHandler state = (ActivityLifecycleHandler) iterator.next();
            state.delegate = null;
            state.callback = null;
            ActivityTracker tracker = ActivityTracker.getInstance();
            synchronized(tracker) {
                tracker.listeners.remove(state);
            }
        }
    }
}
