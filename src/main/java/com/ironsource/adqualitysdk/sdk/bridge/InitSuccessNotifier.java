package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class InitSuccessNotifier extends EventListener2 {

    public final ErrorReporter owner;

    public InitSuccessNotifier(ErrorReporter owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        Iterator iterator = ((CopyOnWriteArraySet) this.owner.listeners).iterator();
        while (iterator.hasNext()) {
            ISAdQualityInitListener isAdQualityInitListener = (ISAdQualityInitListener) iterator.next();
            if (isAdQualityInitListener != null) {
                isAdQualityInitListener.adQualitySdkInitSuccess();
            }
        }
        this.owner.listeners.clear();
    }
}
