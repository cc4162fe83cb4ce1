package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class ClickEventSender extends EventListener2 {

    public final SdkConfig session;

    public ClickEventSender(SdkConfig session) {
        this.session = session;
    }

    @Override
    public final void execute() {
        SdkConfig config = session;
        TaskExecutor.enqueue(new BatchDispatchTask(config.headersBuilder, StringFog.decrypt("", "")));
        config.track(StringFog.decrypt("", ""), new JSONObject(), null, null);
    }
}
