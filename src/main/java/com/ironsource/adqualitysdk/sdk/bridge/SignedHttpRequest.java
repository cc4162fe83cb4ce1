package com.ironsource.adqualitysdk.sdk.bridge;

// An HttpRequest that carries the signature the settings give for its file.
public final class SignedHttpRequest extends HttpRequest {
    public final String signature;

    public SignedHttpRequest(String name, String version, String signature) {
        super(name, version);
        this.signature = signature;
    }

    @Override
    public final String buildUrl() {
        return super.buildUrl() + separator + signature;
    }
}
