package com.ironsource.adqualitysdk.sdk.bridge;

// Whether the app is in the foreground, as its activity listener (MonitorListener) hears it.
public final class LifecycleMonitor {
    public static LifecycleMonitor instance;
    public MonitorListener listener;
    public boolean foreground;

    public static synchronized LifecycleMonitor getInstance() {
        if (instance == null) {
            instance = new LifecycleMonitor();
        }
        return instance;
    }
}
