package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

// Told by a tracked web view's client (PageLoadClient through WebViewMonitor) what the page does: a page change,
// a URL message, a command under the SDK's scheme, a navigation.
public interface WebViewListener {
    void notifyPageChanged(WebView webView);

    void notifyUrlLoaded(WebView webView, String url);

    void notifyLoadUrl(WebView webView, String scheme, String url);

    void notifyNavigation(WebView webView, String url, boolean user);
}
