package com.ironsource.adqualitysdk.sdk.bridge;

public final class ListenerRegistration extends EventListener2 {

    public final ClassLoadTask owner;

    public ListenerRegistration(ClassLoadTask lifecycleHandler) {
        this.owner = lifecycleHandler;
    }

    @Override
    public final void execute() {
        ActivityListener listener = owner.owner;
        ActivityTracker tracker = ActivityTracker.getInstance();
        synchronized (tracker) {
            tracker.listeners.add(listener);
        }
    }
}
