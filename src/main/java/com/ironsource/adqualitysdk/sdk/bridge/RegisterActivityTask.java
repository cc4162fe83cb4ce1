package com.ironsource.adqualitysdk.sdk.bridge;

public final class RegisterActivityTask extends EventListener2 {
    public final DelayedPostTask source;

    public RegisterActivityTask(DelayedPostTask source) {
        this.source = source;
    }

    @Override
    public final void execute() {
        ActivityTracker instance = ActivityTracker.getInstance();

        LifecycleCallbacks lifecycleCallbacks = source.holder.lifecycleCallbacks;
        synchronized (instance) {
            instance.listeners.add(lifecycleCallbacks);
        }

        TaskExecutor.submit(new PostBindTask(this));
    }
}
