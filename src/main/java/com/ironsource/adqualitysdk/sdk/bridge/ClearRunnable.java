package com.ironsource.adqualitysdk.sdk.bridge;

public final class ClearRunnable extends EventListener2 {
    public final SdkSettings owner;

    public ClearRunnable(SdkSettings owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.pendingTasks.clear();
        owner.pendingCallbacks.clear();
        owner.onReady = null;
    }
}
