package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class SessionCloseTask extends EventListener2 {
    public final SdkConfig session;

    public SessionCloseTask(SdkConfig sdkConfig) {
        this.session = sdkConfig;
    }

    @Override
    public final void execute() {
        SdkConfig sdkConfig = this.session;
        try {
            SdkConfig.flushPending(sdkConfig);
        } catch (Throwable th) {
            String tag = StringFog.decrypt("", "");
            ErrorLogger.logErrorDetailed(tag, tag, StringFog.decrypt("", ""), th, null, true);
            synchronized (sdkConfig) {
                sdkConfig.flushInProgress = false;
            }
        }
    }
}
