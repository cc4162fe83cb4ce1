package com.ironsource.adqualitysdk.sdk.bridge;

// Carries the start's step (SdkInitializer2, or InitDoneCallback once the ad networks are loaded) to the
// settings and the stored-data reads that report back to it.
public final class InitCallbackAdapter {
    public final Object value;
    public final int classId;

    public InitCallbackAdapter(Object value, int classId) {
        this.value = value;
        this.classId = classId;
    }
}
