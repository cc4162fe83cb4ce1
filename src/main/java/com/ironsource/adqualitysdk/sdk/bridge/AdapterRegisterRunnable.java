package com.ironsource.adqualitysdk.sdk.bridge;

public final class AdapterRegisterRunnable extends EventListener2 {
    public final ActivityTracker3 registry;
    public final String name;
    public final ActivityState adapter;

    public AdapterRegisterRunnable(ActivityTracker3 registry, String activityName, ActivityState adapter) {
        this.registry = registry;
        this.name = activityName;
        this.adapter = adapter;
    }

    @Override
    public void execute() {
        synchronized (registry) {
            registry.runtimeAdapters.put(name, adapter);
        }
    }
}
