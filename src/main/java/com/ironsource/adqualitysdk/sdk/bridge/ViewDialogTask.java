package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

public final class ViewDialogTask extends EventListener2 {
    public final KeyEventHost host;
    public final JSONObject json;
    public final View view;
    public final WebViewEventHandler handler;
    public final KeyEvent.Callback callback;

    public ViewDialogTask(KeyEventHost host, JSONObject json, View view, WebViewEventHandler handler, KeyEvent.Callback callback) {
        this.host = host;
        this.json = json;
        this.view = view;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        WebViewEventHandler handler2 = this.handler;
        KeyEvent.Callback callback2 = this.callback;
        this.host.onViewEvent(json, view, handler2, callback2);
    }
}
