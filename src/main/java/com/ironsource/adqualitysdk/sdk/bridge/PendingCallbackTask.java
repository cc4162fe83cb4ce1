package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;

public final class PendingCallbackTask extends EventListener2 {
    public final SdkSettings config;
    public final Action callback;

    public PendingCallbackTask(SdkSettings config, Action callback) {
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        config.pendingCallbacks.add(callback);
        boolean initialized;
        synchronized (config) {
            initialized = config.initialized;
        }
        if (initialized) {
            try {
                callback.execute();
            } catch (JSONException e) {
                ErrorReporter.logError(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, null);
            }
        } 
    }
}
