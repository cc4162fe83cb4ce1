package com.ironsource.adqualitysdk.sdk.bridge;

public final class ShutdownTask extends EventListener2 {
    public final EventBatch manager;

    public ShutdownTask(EventBatch adQualityManager) {
        this.manager = adQualityManager;
    }

    @Override
    public final void execute() {
        this.manager.flushPending();
    }
}
