package com.ironsource.adqualitysdk.sdk.bridge;

// Waits on a NetworkStateReceiver: run once the network is back.
public interface Listener3 {
    void run();
}
