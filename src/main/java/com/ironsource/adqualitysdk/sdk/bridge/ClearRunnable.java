package com.ironsource.adqualitysdk.sdk.bridge;

public final class ClearRunnable extends Task2 {
    public final AdUnitConfig owner;

    public ClearRunnable(AdUnitConfig owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.pendingTasks.clear();
        owner.pendingCallbacks.clear();
        owner.onReady = null;
    }
}
