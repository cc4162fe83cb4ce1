package com.ironsource.adqualitysdk.sdk.bridge;

// What the scripts subscribe to an AppLovin communicator topic (NativeAdCallDispatcher, role 22):
// it goes by the id that they give it.
public final class CommunicatorSubscriber {
    public final String communicatorId;

    public CommunicatorSubscriber(String communicatorId) {
        this.communicatorId = communicatorId;
    }
}
