package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.webkit.WebView;

import org.json.JSONObject;

public final class KeyEventDispatchTask extends EventListener2 {
    public final KeyEventHost controller;
    public final JSONObject params;
    public final WebView webView;
    public final DelegatingWebViewClient listener;
    public final KeyEvent.Callback callback;

    public KeyEventDispatchTask(KeyEventHost controller, JSONObject params, WebView webView, DelegatingWebViewClient listener, KeyEvent.Callback callback) {
        this.controller = controller;
        this.params = params;
        this.webView = webView;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        controller.onWebViewNavigate(params, webView, listener, callback);
    }
}
