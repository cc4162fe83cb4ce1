package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.Iterator;
import java.util.List;

public final class UrlCheckTask extends EventListener2 {
    public final WebViewEventHandler handler;
    public final WebView webView;
    public final String url;
    public final boolean isMainFrame;

    public UrlCheckTask(WebViewEventHandler webViewEventHandler, WebView webView, String str, boolean z) {
        this.handler = webViewEventHandler;
        this.webView = webView;
        this.url = str;
        this.isMainFrame = z;
    }

    // Handles the URL only if it matches an allowed prefix, or always when no prefixes are set.
    @Override
    public final void execute() {
        if (this.handler.tracker.enabled) {
            List<String> list = this.handler.tracker.allowedPrefixes;
            if (list != null && !list.isEmpty()) {
                Iterator<String> it = this.handler.tracker.allowedPrefixes.iterator();
                while (it.hasNext()) {
                    if (this.url.startsWith(it.next())) {
                        TaskExecutor.runOnUiThread(new PageUrlTask(this.handler, this.webView, this.url, this.isMainFrame));
                        return;
                    }
                }
                return;
            }
            TaskExecutor.runOnUiThread(new PageUrlTask(this.handler, this.webView, this.url, this.isMainFrame));
        }
    }
}
