package com.ironsource.adqualitysdk.sdk.bridge;

// A user's consent as scripts set it through SessionDataHandler; value is the number scripts use.
public enum ConsentStatus {
    UNKNOWN(-1), DENIED(0), GRANTED(1), PENDING(2), REVOKED(3), EXPIRED(4), RESTRICTED(5), LIMITED(6), OTHER(7);

    public final int value;

    ConsentStatus(int value) {
        this.value = value;
    }
}
