package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

/**
 * Forwards a JSON payload, a view and a key-event callback to the host.
 */
public final class ViewPauseTask extends EventListener2 {
    public final KeyEventHost host;
    public final JSONObject data;
    public final View view;
    public final KeyEvent.Callback callback;

    public ViewPauseTask(KeyEventHost host, JSONObject data, View view, KeyEvent.Callback callback) {
        this.host = host;
        this.data = data;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        this.host.onViewTouch(this.data, this.view, this.callback);
    }
}
