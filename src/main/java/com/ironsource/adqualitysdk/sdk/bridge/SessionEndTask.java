package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class SessionEndTask extends EventListener2 {
    public final LifecycleCallbacks owner;

    public SessionEndTask(LifecycleCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        MediationRevenueReporter reporter = (MediationRevenueReporter) owner.target;
        if(reporter.reported) {
            reporter.messenger.dispatchBatch(StringFog.decrypt("", ""), new ArrayList());

            reporter.reported = false;
        }
    }
}
