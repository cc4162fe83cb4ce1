package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

public final class PageUrlTask extends EventListener2 {
    public final WebViewEventHandler handler;
    public final WebView webView;
    public final String url;
    public final boolean isMainFrame;

    public PageUrlTask(WebViewEventHandler webViewEventHandler, WebView webView, String str, boolean z) {
        this.handler = webViewEventHandler;
        this.webView = webView;
        this.url = str;
        this.isMainFrame = z;
    }

    @Override
    public final void execute() {
        TaskExecutor.runInBackground(new UrlEventTask(this, this.webView.getOriginalUrl(), this.handler.tracker.getViewInfo(this.webView)));
    }
}
