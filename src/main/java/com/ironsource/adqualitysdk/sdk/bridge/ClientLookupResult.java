package com.ironsource.adqualitysdk.sdk.bridge;

// Where WebClientProvider found a web view's client by reflection: on the web view itself, or one object further.
public final class ClientLookupResult {
    public boolean foundDirect;
    public boolean foundNested;
}
