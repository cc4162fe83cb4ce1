package com.ironsource.adqualitysdk.sdk.bridge;

// A wrapper that the SDK put in place of an app or ad network object (listener, delegate, executor, map, or a
// proxy): hands back the object it wraps.
public interface ConnectorProvider {
    Object getWrapped();
}
