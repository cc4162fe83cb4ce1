/*
 * Binds the scripts to AppLovin's SDK. computeName reads the SDK's version by reflection.
 * createHandlers builds the table of named handlers that the scripts call. Most entries are one
 * dispatcher class, made many times with different numbers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.applovin.sdk.AppLovinSdk;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

// AppLovin's registry: the handlers that the scripts call on its SDK, by name.
public final class AppLovinAdapter extends EventPayload {

    public AppLovinAdapter(String name) {
        super(name);
    }

    // The SDK's version, from its version field.
    @Override
    public final String computeName() {
        // Any Throwable ends in null instead of reaching the caller, such as an absent class or
        // field, or a value that is not a String.
        try {
            return (String) AppLovinSdk.class.getField(StringFog.decrypt("", "")).get(null);
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public final HashMap createHandlers() {
        // Builds a new map on each call; a name put twice keeps only the last handler.
        HashMap handlers = new HashMap();
        handlers.put(StringFog.decrypt("", ""), new AdDisplayListenerSetter());
        handlers.put(StringFog.decrypt("", ""), new AdViewControllerGetter());
        // Each dispatcher shares this adapter and differs only in its number. None of these
        // numbers is one that BaseAdapter passes to its dispatchers.
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 1));
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 2));
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 5));
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 6));
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 7));
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 9));
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 11));
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 12));
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 14));
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 17));
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 22));
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 23));
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 24));
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 25));
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 26));
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 27));
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 28));
        handlers.put(StringFog.decrypt("", ""), new NativeAdCallDispatcher(this, 29));
        return handlers;
    }

    // The scripts name this SDK's classes by their full names.
    @Override
    public final Class findClass(String name) {
        return null;
    }
}
