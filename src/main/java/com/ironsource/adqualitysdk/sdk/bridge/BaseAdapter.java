/*
 * Shares one handler table among the Google Mobile Ads registries that extend it. computeName is
 * left to each subclass. Unlike in the final adapters, createHandlers and findClass may be
 * overridden here. The handlers are native-ad dispatchers and value resolvers, each given this
 * registry and a number.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

// Google Mobile Ads' registry: the handlers of its current ad and native ad views; the SDK's generation gives the version.
public abstract class BaseAdapter extends EventPayload {

    public BaseAdapter(String name) {
        super(name);
    }

    @Override
    public HashMap createHandlers() {
        // Builds a fresh map on each call, so a subclass can take it from this method and add its
        // own names.
        HashMap handlers = new HashMap();
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 0));
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 3));
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 4));
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 8));
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 10));
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 13));
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 15));
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 16));
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 21));
        // The resolver numbers run from 20 to 29, without 23. The dispatcher numbers above are
        // never ones that AppLovinAdapter passes.
        handlers.put(StringFog.decrypt("", ""), new BridgeValueResolver(this, 20));
        handlers.put(StringFog.decrypt("", ""), new BridgeValueResolver(this, 21));
        handlers.put(StringFog.decrypt("", ""), new BridgeValueResolver(this, 22));
        handlers.put(StringFog.decrypt("", ""), new BridgeValueResolver(this, 24));
        handlers.put(StringFog.decrypt("", ""), new BridgeValueResolver(this, 25));
        handlers.put(StringFog.decrypt("", ""), new BridgeValueResolver(this, 26));
        handlers.put(StringFog.decrypt("", ""), new BridgeValueResolver(this, 27));
        handlers.put(StringFog.decrypt("", ""), new BridgeValueResolver(this, 28));
        handlers.put(StringFog.decrypt("", ""), new BridgeValueResolver(this, 29));
        return handlers;
    }

    // The scripts name this SDK's classes by their full names.
    @Override
    public Class findClass(String name) {
        return null;
    }
}
