package com.ironsource.adqualitysdk.sdk.bridge;

// An EventRequest that carries the signature the settings give for its script.
public final class SignedEventRequest extends EventRequest {
    public final String signature;

    public SignedEventRequest(String name, String value, String signature) {
        super(name, value);
        this.signature = signature;
    }

    @Override
    public final EventRequest withValue(String value) {
        return new SignedEventRequest(name, value, signature);
    }

    @Override
    public final String buildUrl() {
        return super.buildUrl() + separator + signature;
    }
}
