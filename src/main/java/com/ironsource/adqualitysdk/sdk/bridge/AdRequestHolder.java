package com.ironsource.adqualitysdk.sdk.bridge;

// Registered on the SDK's SdkConfig at start when the app asked for it (AdCallback2.markPending): each event
// is broadcast inside the app (BroadcastDispatchTask).
public final class AdRequestHolder {
    public final SdkInitializer2 tracker;

    public AdRequestHolder(SdkInitializer2 tracker) {
        this.tracker = tracker;
    }
}
