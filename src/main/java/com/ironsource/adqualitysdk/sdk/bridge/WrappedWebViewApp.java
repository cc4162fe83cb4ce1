package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.services.core.webview.WebViewApp;

import okhttp3.Headers;

// Unity Ads' web app as the scripts put it in place of the current one (ObjectFactory, role 0): the
// Unity registry, the app it stands for and the script scope.
public final class WrappedWebViewApp extends WebViewApp {
    public final EventPayload registry;
    public final WebViewApp app;
    public final Headers.Builder scope;

    public WrappedWebViewApp(EventPayload registry, WebViewApp app, Headers.Builder scope) {
        this.registry = registry;
        this.app = app;
        this.scope = scope;
    }
}
