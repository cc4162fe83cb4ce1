package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

// A web view that the SDK watches: its WebViewMonitor's hold on the view and on the client it put in place
// (attached while that client is set); for scripts, one holder per web view (holders) with its monitor (state).
public final class WebViewHolder {
    public static final String TAG = StringFog.decrypt("", "");
    public static final WeakHashMap holders = new WeakHashMap();
    public final WeakReference<WebView> view;
    public WeakReference<WebViewClient> client;
    public boolean attached;
    public WebViewMonitor state;

    public WebViewHolder(WebView view) {
        this.view = new WeakReference<>(view);
    }

    public WebViewHolder(WebView webView, String scheme) {
        this.view = new WeakReference<>(webView);
        WebViewMonitor monitor = (WebViewMonitor) WebViewMonitor.instances.get(webView);
        if (monitor == null) {
            monitor = new WebViewMonitor(webView, scheme);
            WebViewMonitor.instances.put(webView, monitor);
        }
        this.state = monitor;
    }

    // Puts the SDK's client back in place on the web view.
    public final void execute() {
        state.attachClient();
    }
}
