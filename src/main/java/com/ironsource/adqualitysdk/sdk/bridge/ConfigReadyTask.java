package com.ironsource.adqualitysdk.sdk.bridge;

public final class ConfigReadyTask extends EventListener2 {

    public final SdkSettings config;
    public final CacheFlagSetter readyCallback;

    public ConfigReadyTask(SdkSettings config, CacheFlagSetter readyCallback) {
        this.config = config;
        this.readyCallback = readyCallback;
    }


    @Override
    public final void execute() {
        config.onReady = readyCallback;
        boolean initialized;
        synchronized (config) {
            initialized = config.initialized;
        }
        if (initialized) {
            readyCallback.execute();
        } 
    }
}
