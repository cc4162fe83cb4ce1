package com.ironsource.adqualitysdk.sdk.bridge;

// SdkConfig's wait on the network: once it is back, the stored reports are sent.
public final class NetworkListener implements Listener3 {
    public final SdkConfig sdkConfig;

    public NetworkListener(SdkConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    @Override
    public final void run() {
        SdkConfig.flushPending(sdkConfig);
    }
}
