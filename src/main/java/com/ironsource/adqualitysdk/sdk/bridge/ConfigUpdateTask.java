package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;

import kotlin.text.MatcherMatchResult;

import org.json.JSONObject;

public final class ConfigUpdateTask extends EventListener2 {
    public final CacheStore owner;
    public final JSONObject json;
    public final MatcherMatchResult result;
    public final DualViewEventListener callback;

    public ConfigUpdateTask(CacheStore cacheStore, JSONObject jSONObject, MatcherMatchResult matcherMatchResult, DualViewEventListener dualViewEventListener) {
        this.owner = cacheStore;
        this.json = jSONObject;
        this.result = matcherMatchResult;
        this.callback = dualViewEventListener;
    }

    @Override
    public final void execute() {
        String str = CacheStore.keyFor(this.owner, this.json);
        HashMap trackers = this.owner.trackers;
        WebViewTracker webViewTracker = (WebViewTracker) trackers.get(str);
        if (webViewTracker == null) {
            webViewTracker = new WebViewTracker(this.json, this.result);
            trackers.put(str, webViewTracker);
        } else {
            webViewTracker.config = new SdkRuleConfig(this.json);
            webViewTracker.matchResult = this.result;
        }
        webViewTracker.delegate = this.callback;
    }
}
