package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import kotlin.text.MatcherMatchResult;

public final class CounterQueryTask extends EventListener2 {

    public final WorkItem owner;
    public final ResponseCallback counter;

    public CounterQueryTask(WorkItem owner, ResponseCallback counter) {
        this.owner = owner;
        this.counter = counter;

    }

    @Override
    public final void execute() {
        int counter = 0;
        String keyPrefix = this.owner.key + StringFog.decrypt("", "");
        MatcherMatchResult values = (MatcherMatchResult) this.owner.builder.mValues;

        try {
            counter = ((KeyValueStore) values.groupValues_).countKeys(keyPrefix);
        } catch (Throwable ignored) {

        }

        TaskExecutor.post(new RetryDelayTask(this, counter));
    }
}
