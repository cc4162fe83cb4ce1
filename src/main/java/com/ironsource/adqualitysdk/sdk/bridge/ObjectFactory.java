package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.services.core.webview.WebViewApp;

import java.util.ArrayList;
import java.util.WeakHashMap;

import okhttp3.Headers;

public final class ObjectFactory implements ResultExtractor {

    public final EventPayload source;

    public final int classId;

    public ObjectFactory(EventPayload eventPayload, int classId) {
        this.classId = classId;
        this.source = eventPayload;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ResultExtractor
    public final Object call(ArrayList args, Headers.Builder onDone) {
        switch (this.classId) {
            case 0:
                return new WrappedWebViewApp(this.source, (WebViewApp) args.get(0), onDone);
            default:
                return new ViewReferenceMap((AdsClassRegistry) this.source, (WeakHashMap) args.get(0), onDone);
        }
    }
}
