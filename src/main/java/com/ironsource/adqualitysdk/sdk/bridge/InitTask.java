package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class InitTask extends EventListener2 {
    public final LinkedHashMap handlers;
    public final InitCallback callback;
    public final AdQualityController manager;
    public final Context context;

    public InitTask(AdQualityController controller, InitCallback callback, Context context, LinkedHashMap map) {
        this.manager = controller;
        this.callback = callback;
        this.context = context;
        this.handlers = map;
    }

    @Override
    public final void execute() {
        TaskExecutor.submit(new InitRunnerTask(this));
        AdQualityController controller = this.manager;
        Context context = this.context;
        LinkedHashMap linkedHashMap = this.handlers;
        boolean enabled;
        synchronized (controller) {
            enabled = SdkSingleton.getInstance().isEnabled();
        }
        if (!enabled) {
            DispatchTask3 dispatchTask = new DispatchTask3(controller);
            SdkSettings settings = SdkSingleton.getInstance();
            JSONObject config;
            synchronized (settings) {
                config = (JSONObject) settings.type;
            }
            TaskExecutor.schedule(dispatchTask, config.optInt(settings.timeoutKey, settings.timeoutMs));
        }
        TaskExecutor.submit(new AdsLoadTask(controller, context, linkedHashMap));
    }
}
