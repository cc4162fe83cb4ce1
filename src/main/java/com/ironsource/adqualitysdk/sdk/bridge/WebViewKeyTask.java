package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.webkit.WebView;

import org.json.JSONObject;

public final class WebViewKeyTask extends EventListener2 {
    public final KeyEventHost owner;
    public final JSONObject params;
    public final WebView webView;
    public final KeyEvent.Callback callback;

    public WebViewKeyTask(KeyEventHost module,
                          JSONObject params,
                          WebView webview,
                          KeyEvent.Callback callback) {
        this.owner = module;
        this.params = params;

        this.webView = webview;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        this.owner.onWebViewLoad(this.params, this.webView, this.callback);
    }
}
