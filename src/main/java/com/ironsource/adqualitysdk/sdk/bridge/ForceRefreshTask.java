package com.ironsource.adqualitysdk.sdk.bridge;

public final class ForceRefreshTask extends EventListener2 {
    public final DeferredFlusher owner;

    public ForceRefreshTask(DeferredFlusher owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.flush(true);
    }
}
