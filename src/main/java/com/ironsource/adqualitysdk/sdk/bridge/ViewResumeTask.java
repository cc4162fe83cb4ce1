package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

public final class ViewResumeTask extends EventListener2 {
    public final KeyEventHost handler;
    public final JSONObject json;
    public final View view;
    public final KeyEvent.Callback callback;

    public ViewResumeTask(KeyEventHost handler, JSONObject json, View view, KeyEvent.Callback callback) {
        this.handler = handler;
        this.json = json;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void execute() {
        handler.onViewVisible(json, view, callback);
    }
}
