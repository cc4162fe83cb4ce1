package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

public final class KeyEventTask extends EventListener2 {

    public final KeyEventHost host;
    public final JSONObject params;
    public final View view;
    public final KeyEvent.Callback callback;

    public KeyEventTask(KeyEventHost host,
                        JSONObject params,
                        View view,
                        KeyEvent.Callback callback) {
        this.host = host;
        this.params = params;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        host.onViewClick(params, view, callback);
    }
}
