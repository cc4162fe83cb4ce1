package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

// EventListener2: copies the settings, data source name, version and flag onto the state stored for the key
public final class UpdateTrackingTask extends EventListener2 {
    public final InitCheck store;
    public final boolean flag;
    public final String key;
    public final EventBatch info;

    public UpdateTrackingTask(InitCheck store, String key, EventBatch info, boolean flag) {
        this.store = store;
        this.key = key;
        this.info = info;
        this.flag = flag;
    }

    @Override
    public void execute() {
        ConnectionStateLogger cs = store.getState(key);
        if (cs == null) {
            return;
        }

        cs.trackingId = info.settings.tag;
        cs.clickUrl = info.settings.kind;
        cs.prefix = info.settings.source;
        cs.placement = info.dataSource.getName();

        // two specific names are replaced by the shared constant
        if (StringFog.decrypt("", "").equals(cs.placement)
                || StringFog.decrypt("", "").equals(cs.placement)) {
            cs.placement = ConnectionStateLogger.TAG;
        }

        cs.errorCode = info.settings.label;
        cs.errorMessage = info.settings.url;
        cs.sessionId = info.resolveVersion();
        cs.isFinished = flag;
    }
}
