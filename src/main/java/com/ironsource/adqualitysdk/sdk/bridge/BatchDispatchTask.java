/*
 * A task that, when run, has the session manager reached through the builder's namesAndValues
 * dispatch a batch holding only this task's event name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Collections;

import okhttp3.Headers;

public final class BatchDispatchTask extends EventListener2 {
    public final Headers.Builder headersBuilder;
    public final String eventName;

    public BatchDispatchTask(Headers.Builder builder, String eventName) {
        this.headersBuilder = builder;
        this.eventName = eventName;
    }

    /**
     * namesAndValues must hold an SdkInitializer2 or the cast throws ClassCastException; the batch
     * is a one-element immutable list.
     */
    @Override
    public final void execute() {
        ((SdkInitializer2) this.headersBuilder.namesAndValues).state.sessionManager.dispatchBatch(StringFog.decrypt("", ""), Collections.singletonList(this.eventName));
    }
}
