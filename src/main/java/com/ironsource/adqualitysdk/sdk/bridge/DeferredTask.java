package com.ironsource.adqualitysdk.sdk.bridge;

public final class DeferredTask extends EventListener2 {
    public final SdkSettings config;
    public final AdTaskRunnable task;

    public DeferredTask(SdkSettings config, AdTaskRunnable task) {
        this.config = config;
        this.task = task;
    }

    @Override
    public final void execute() {
        boolean initialized;
        synchronized (config) {
            initialized = config.initialized;
            if (!initialized) {
                config.pendingTasks.add(task);
            }
        }
        if (initialized) {
            task.execute();
        } 
    }
}
