package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

// Told how the SDK's start ended: hands it on to the app's init listeners through the ErrorReporter. For the
// ad networks' load (InitTask2) it runs the step that follows.
public final class InitCallback extends EventListener2 implements ISAdQualityInitListener {
    public final Object owner;

    public InitCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        TaskExecutor.submit(new InitSuccessNotifier(((SdkInitializer2) owner).state.errorReporter));
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
        ErrorReporter reporter = ((SdkInitializer2) owner).state.errorReporter;
        reporter.notifyListeners(reporter.listeners, error, message);
    }

    @Override
    public final void execute() {
        ((Runnable) owner).run();
    }
}
