package com.ironsource.adqualitysdk.sdk.bridge;

// The state of a tracked ad view that scripts set through ViewHelper; value is the number scripts use.
public enum AdState {
    UNKNOWN(-1), IDLE(0), LOADING(1), READY(2), SHOWING(3), CLICKED(4), COMPLETED(5), ERROR(6);

    public final int value;

    AdState(int value) {
        this.value = value;
    }
}
