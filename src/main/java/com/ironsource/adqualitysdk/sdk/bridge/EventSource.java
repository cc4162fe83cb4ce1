package com.ironsource.adqualitysdk.sdk.bridge;

// Descriptor of one ad network's SDK (ClassRegistry lists them): it loads only when the network's SDK
// class is present, and hands out the network's registry of handlers, made once.
public abstract class EventSource {

    private EventPayload payload;

    public abstract String getName();

    public abstract String getId();

    public abstract Class getSdkClass() throws ClassNotFoundException;

    public abstract EventPayload createHandler();

    public final String getClassName() throws ClassNotFoundException {
        return getSdkClass().getName();
    }

    // Throws when the network's SDK is absent.
    public final void load() throws ClassNotFoundException {
        getSdkClass();
    }

    public final synchronized EventPayload getPayload() {
        if (payload == null) {
            payload = createHandler();
        }
        return payload;
    }
}
