package com.ironsource.adqualitysdk.sdk.bridge;

public final class DeferredCallTask extends EventListener2 {
    public final ExtraArgs extra;
    public final NetworkClient target;
    public final UrlTemplate arg;

    public DeferredCallTask(NetworkClient networkClient, UrlTemplate urlTemplate, ExtraArgs extraArgs) {
        target = networkClient;
        arg = urlTemplate;
        extra = extraArgs;
    }

    @Override
    public final void execute() {
        target.send(arg, extra);
    }
}
