package com.ironsource.adqualitysdk.sdk.bridge;

import androidx.credentials.Credential;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class RetryDelayTask extends EventListener2 {
    public final CounterQueryTask owner;
    public final int attempt;

    public RetryDelayTask(CounterQueryTask owner, int attempt) {
        this.owner = owner;
        this.attempt = attempt;
    }

    @Override
    public final void execute() {
        ResponseCallback cb = owner.counter;
        int attemptNumber = attempt;

        Credential config = ((SdkConfig) cb.target).getConfig();
        JSONObject settings;
        synchronized (config) {
            settings = (JSONObject) config.type;
        }
        int maxRetries = settings.optInt(StringFog.decrypt("", ""), 40);

        int delay;
        if (attemptNumber >= maxRetries) {
            delay = 0;
        } else {
            SdkConfig sdkConfig = (SdkConfig) cb.target;
            if (sdkConfig.getConfig() == null
                    || SdkSingleton.getInstance().debugEnabled) {
                delay = 100;
            } else {
                Credential currentConfig = sdkConfig.getConfig();
                JSONObject currentSettings;
                synchronized (currentConfig) {
                    currentSettings = (JSONObject) currentConfig.type;
                }
                delay = currentSettings.optInt(StringFog.decrypt("", ""), 120000);
            }
        }

        SdkConfig sdkConfig = (SdkConfig) cb.target;
        sdkConfig.handler.removeCallbacksAndMessages(null);
        sdkConfig.handler.postDelayed(new SessionCloseTask(sdkConfig), delay);
    }
}
