package com.ironsource.adqualitysdk.sdk.bridge;

public final class ServiceTaskRunner extends EventListener2 {
    public final DispatchTask3 host;

    public ServiceTaskRunner(DispatchTask3 dispatchTask3) {
        this.host = dispatchTask3;
    }

    @Override
    public final void execute() {
        AdQualityController.AdQualityInit(host.manager);
    }
}
