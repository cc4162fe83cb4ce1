package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class LoadRunnable extends EventListener2 {
    public final SdkSettings owner;

    public LoadRunnable(SdkSettings owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        SdkSettings adConfig = owner;
        ApiClient client;
        synchronized (adConfig) {
            client = adConfig.requestExecutor;
        }
        boolean conn = client.networkReceiver.isConnected();
        if (!conn) {
            ErrorReporter reporter = ((SdkInitializer2) adConfig.eventSink.value).state.errorReporter;
            ISAdQualityInitError error = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            String msg = StringFog.decrypt("", "");
            reporter.notifyListeners(reporter.listeners, error, msg);
            return;
        }
        boolean init;
        synchronized (adConfig) {
            init = adConfig.initialized;
        }
        if (!init) {
            ErrorReporter reporter = ((SdkInitializer2) adConfig.eventSink.value).state.errorReporter;
            ISAdQualityInitError error = ISAdQualityInitError.CONFIG_LOAD_TIMEOUT;
            String msg = StringFog.decrypt("", "");
            reporter.notifyListeners(reporter.listeners, error, msg);
        }
    }
}
