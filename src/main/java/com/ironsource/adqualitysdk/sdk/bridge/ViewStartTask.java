package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

public final class ViewStartTask extends EventListener2 {
    public final KeyEventHost owner;
    public final JSONObject json;
    public final View view;
    public final KeyEvent.Callback callback;

    public ViewStartTask(KeyEventHost owner, JSONObject json, View view, KeyEvent.Callback callback) {
        this.owner = owner;
        this.json = json;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        owner.onViewAttached(json, view, callback);
    }
}
