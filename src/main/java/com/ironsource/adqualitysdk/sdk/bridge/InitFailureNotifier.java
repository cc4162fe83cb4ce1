package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.Iterator;
import java.util.Set;

public final class InitFailureNotifier extends EventListener2 {
    public final Set listeners;
    public final ISAdQualityInitError error;
    public final String message;

    public InitFailureNotifier(Set listeners, ISAdQualityInitError error, String message) {
        this.listeners = listeners;
        this.error = error;
        this.message = message;
    }

    @Override
    public final void execute() {
        for (Iterator iterator = this.listeners.iterator(); iterator.hasNext();) {
            ISAdQualityInitListener listener = (ISAdQualityInitListener)iterator.next();
            if (listener != null) {
                listener.adQualitySdkInitFailed(this.error, this.message);
            }
        }
        this.listeners.clear();
    }
}
