package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBFetchManager;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

import okhttp3.Headers;

public final class InterceptingMap extends HashMap implements ConnectorProvider {
    public final EventPayload listener;
    public final Headers.Builder builder;

    public InterceptingMap(EventPayload listener, HashMap map, Headers.Builder parent) {
        super(map);
        this.listener = listener;
        this.builder = parent;
    }

    @Override
    public final Object put(Object key, Object value) {
        String mapKey = (String) key;
        DTBFetchManager manager = (DTBFetchManager) value;
        Object[] args = new Object[]{mapKey, manager};
        this.listener.postEvent(this, this.builder, StringFog.decrypt("", ""), args);
        return (DTBFetchManager) super.put(mapKey, manager);
    }

    @Override
    public final Object getWrapped() {
        return this;
    }
}
