package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

// Hands a navigation on a tracked view to the second listener of a pair, off the caller's thread.
public final class ViewHandledTask extends EventListener2 {
    public final KeyEventHost host;
    public final JSONObject json;
    public final View view;
    public final DelegatingWebViewClient type;
    public final KeyEvent.Callback callback;

    public ViewHandledTask(KeyEventHost host, JSONObject json, View view, DelegatingWebViewClient type, KeyEvent.Callback callback) {
        this.host = host;
        this.json = json;
        this.view = view;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        this.host.onViewNavigate(json, view, type, callback);
    }
}
