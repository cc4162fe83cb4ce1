package com.ironsource.adqualitysdk.sdk.bridge;

// Base of the listener wrappers: keeps the app's own listener, which each wrapper calls after the SDK's handler.
public abstract class ForwardingListener {
    public final Object delegate;

    public ForwardingListener(Object delegate) {
        this.delegate = delegate;
    }
}
