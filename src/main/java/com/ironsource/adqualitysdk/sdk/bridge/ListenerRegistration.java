package com.ironsource.adqualitysdk.sdk.bridge;

public final class ListenerRegistration extends EventListener2 {

    public final ListenerOwner owner;

    public ListenerRegistration(ListenerOwner lifecycleHandler) {
        this.owner = lifecycleHandler;
    }

    @Override
    public final void execute() {
        ActivityTrackerListener listener = owner.owner;
        ActivityTracker tracker = ActivityTracker.getInstance();
        synchronized (tracker) {
            tracker.listeners.add(listener);
        }
    }
}
