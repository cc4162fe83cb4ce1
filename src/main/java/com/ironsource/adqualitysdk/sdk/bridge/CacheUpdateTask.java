package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public final class CacheUpdateTask extends EventListener2 {
    public final CacheStore store;
    public final JSONObject json;
    public final InitCheck init;
    public final Source source;
    public final LifecycleCallbacks callback;

    public CacheUpdateTask(CacheStore store, JSONObject json, InitCheck init, Source source, LifecycleCallbacks callback) {
        this.store = store;
        this.json = json;
        this.init = init;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        String key = CacheStore.keyFor(this.store, this.json);
        ActivityLifecycleHandler state = (ActivityLifecycleHandler) this.store.states.get(key);
        if (state == null) {

            state = new ActivityLifecycleHandler(this.init);
            state.started = false;
            state.paused = false;
            state.reloadOnResume = false;
            state.loaded = false;

            state.config2 = new Payload(this.json);
            state.config = state.config2;

            TaskExecutor.submit(new ClassLoadTask(state));
            this.store.states.put(key, state);
        } else {
            state.scriptBridge = this.init;
            state.config2 = new Payload(this.json);
            state.config = state.config2;
            TaskExecutor.submit(new ClassLoadTask(state));
        }

        state.delegate = this.source;
        state.callback = this.callback;
    }
}
