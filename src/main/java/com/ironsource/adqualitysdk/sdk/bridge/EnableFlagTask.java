package com.ironsource.adqualitysdk.sdk.bridge;

public final class EnableFlagTask extends EventListener2 {
    public final Context2 manager;

    public EnableFlagTask(Context2 context2) {
        this.manager = context2;
    }

    @Override
    public final void execute() {
        AdCallback2 callback = this.manager.context.state;
        String unused = AdCallback2.ENABLE_FLAG;
        callback.shutdownInternal(true);
    }
}
