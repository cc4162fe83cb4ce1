package com.ironsource.adqualitysdk.sdk.bridge;

public final class ShutdownTask extends Task2 {
    public final AdQualityManager manager;

    public ShutdownTask(AdQualityManager adQualityManager) {
        this.manager = adQualityManager;
    }

    @Override
    public final void execute() {
        this.manager.flushPending();
    }
}
