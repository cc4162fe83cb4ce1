package com.ironsource.adqualitysdk.sdk.bridge;

public final class DeferredCallTask extends EventListener2 {
    public final ResultHandler extra;
    public final ConnectionManager target;
    public final UrlTemplate arg;

    public DeferredCallTask(ConnectionManager networkClient, UrlTemplate urlTemplate, ResultHandler extraArgs) {
        target = networkClient;
        arg = urlTemplate;
        extra = extraArgs;
    }

    @Override
    public final void execute() {
        target.dispatch(arg, extra);
    }
}
