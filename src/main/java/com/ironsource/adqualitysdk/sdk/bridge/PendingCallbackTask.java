package com.ironsource.adqualitysdk.sdk.bridge;

public final class PendingCallbackTask extends EventListener2 {
    public final SdkSettings config;
    public final Action callback;

    public PendingCallbackTask(SdkSettings config, Action callback) {
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        config.pendingCallbacks.add(callback);
        boolean initialized;
        synchronized (config) {
            initialized = config.initialized;
        }
        if (initialized) {
            callback.execute();
        } 
    }
}
