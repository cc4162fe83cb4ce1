/*
 * Defers the networks' batch load. execute hands an AdTaskRunnable to the settings' main-thread
 * handler, wrapped so that it runs only after the settings are loaded.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;

import java.util.LinkedHashMap;

// Loads the ad networks' event batches once the settings are in (AdTaskRunnable, role 0).
public final class AdsLoadTask extends EventListener2 {
    public final AdQualityController owner;
    public final Context context;
    public final LinkedHashMap handlers;

    public AdsLoadTask(AdQualityController owner, Context context, LinkedHashMap handlers) {
        this.owner = owner;
        this.context = context;
        this.handlers = handlers;
    }

    @Override
    public final void execute() {
        SdkSettings settings = SdkSingleton.getInstance();
        Handler handler = settings.mainHandler;
        // When there is no handler yet, the load is not posted at all, and nothing queues it for
        // later.
        if (handler != null) {
            handler.post(new PendingCallbackTask(settings, new AdTaskRunnable(this, 0)));
        }
    }
}
