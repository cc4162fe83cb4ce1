package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class RequestTask extends EventListener2 {

    public final LowercaseTask client;
    public final String endpoint;

    public RequestTask(LowercaseTask obj, String str) {
        this.client = obj;
        this.endpoint = str;
    }

    @Override
    public final void execute() {
        if (this.client.state.disposed.get()) {
            return;
        }
        ErrorLogger.logDebug(StringFog.decrypt("", ""), StringFog.decrypt("", "") + this.endpoint);
        try {
            LowercaseTask client = this.client;
            client.state.reportEvent(client.context, client.name, this.endpoint, client.callback, client.delegate);
        } catch (Throwable th) {
            Throwable throwable = th;
            InitCheck initCheck = this.client.state.initCheck;
            if (initCheck != null) {
                TaskExecutor.submit(new SetStateTask(initCheck, this.endpoint, ErrorType.DEFAULT));
            }
            AdQualityController state = this.client.state;
            HashMap map;
            synchronized (state) {
                map = state.pendingRequests;
            }
            String str = this.client.name;
            Throwable rootCause = throwable;
            while (rootCause.getCause() != null) {
                rootCause = rootCause.getCause();
            }
            map.put(str, rootCause.toString());
            StringUtils.logException(StringFog.decrypt("", ""), StringFog.decrypt("", "") + this.endpoint, throwable, true, true, true);
        }
    }
}
