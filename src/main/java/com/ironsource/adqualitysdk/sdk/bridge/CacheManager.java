package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

// Watches the app's window root views (ViewCollector, on every frame while listeners are registered) and tells
// its listeners which come and go.
public final class CacheManager {
    public static CacheManager instance;
    public final ArrayList listeners = new ArrayList();
    public final ArrayList refs = new ArrayList();
    public final ActivityTracker2 frames = new ActivityTracker2();
    public final ViewCollector collector = new ViewCollector(this);

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    // A new listener hears of the views already known; the first one starts the watch.
    public final synchronized void register(Callback listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (listeners.size() == 1) {
            TaskExecutor.post(new DelayedPostTask(frames));
            TaskExecutor.post(new RegisterListenerTask(frames, collector));
        }
        TaskExecutor.post(new ViewRefreshTask(this, listener));
    }

    // The last listener to go stops the watch.
    public final synchronized void unregister(Callback listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            TaskExecutor.post(new RemoveListenerTask(frames, collector));
        }
    }
}
