package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import okhttp3.Headers;

public final class ViewReferenceMap extends WeakHashMap implements ConnectorProvider {
    public final Headers.Builder builder;
    public final AdsClassRegistry notifier;

    public ViewReferenceMap(AdsClassRegistry registry, WeakHashMap map, Headers.Builder builder) {
        super(map);
        this.notifier = registry;
        this.builder = builder;
    }

    @Override
    public final Object put(Object key, Object value) {
        View view = (View) key;
        WeakReference weakRef = (WeakReference) value;
        notifier.postEvent(this, builder, StringFog.decrypt("", ""), new Object[]{view, weakRef});
        return (WeakReference) super.put(view, weakRef);
    }

    @Override
    public final Object getWrapped() {
        return this;
    }
}
