package com.ironsource.adqualitysdk.sdk.bridge;

// Registered on the SDK's SdkConfig at start: told when the report server refuses the SDK (ForbiddenNotifyTask).
public final class Context2 {
    public final SdkInitializer2 context;

    public Context2(SdkInitializer2 context) {
        this.context = context;
    }
}
