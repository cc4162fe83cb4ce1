package com.ironsource.adqualitysdk.sdk.bridge;

public final class DestroyTask extends EventListener2 {

    public final LifecycleCallbacks holder;

    public DestroyTask(LifecycleCallbacks lifecycleCallbacks) {
        this.holder = lifecycleCallbacks;
    }

    @Override
    public final void execute() {
        final LifecycleCallbacks listener = this.holder;
        final DelayedPostTask detector = (DelayedPostTask) listener.target;
        ActivityTracker2.update(detector.holder);
    }
}
