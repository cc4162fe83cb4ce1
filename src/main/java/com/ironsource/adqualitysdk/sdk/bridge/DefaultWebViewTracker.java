package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

// The web view tracker of one tracked object (an activity, a view or a web view); its events carry the web view.
public final class DefaultWebViewTracker extends WebViewTracker2 {

    @Override
    public final Object getViewInfo(WebView webView) {
        return webView;
    }
}
