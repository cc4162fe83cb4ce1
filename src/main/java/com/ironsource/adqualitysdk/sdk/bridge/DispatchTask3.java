package com.ironsource.adqualitysdk.sdk.bridge;

public final class DispatchTask3 extends EventListener2 {
    public final AdQualityController manager;

    public DispatchTask3(AdQualityController manager) {
        this.manager = manager;
    }

    @Override
    public final void execute() {
        TaskExecutor.submit(new ServiceTaskRunner(this));
    }
}
