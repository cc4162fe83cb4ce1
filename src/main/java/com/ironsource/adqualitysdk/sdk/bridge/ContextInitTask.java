package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

public final class ContextInitTask extends EventListener2 {
    public final InitCheck params;

    public ContextInitTask(InitCheck params) {
        this.params = params;
    }

    @Override
    public final void execute() {
        SdkSettings config = (SdkSettings) params.tertiaryValue;
        Context ctx = (Context) params.primaryValue;
        AdSdkState listener = (AdSdkState) params.secondaryValue;
        boolean s = false;
        config.requestConfig(ctx, listener, s);
    }
}
