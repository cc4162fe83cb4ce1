package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.Reference;

import org.json.JSONException;
import org.json.JSONObject;

public final class UrlEventTask extends EventListener2 {
    public final PageUrlTask task;
    public final String url;
    public final Object data;

    public UrlEventTask(PageUrlTask pageUrlTask, String str, Object obj) {
        this.task = pageUrlTask;
        this.url = str;
        this.data = obj;
    }

    @Override
    public final void execute() {
        PageUrlTask pageUrlTask = this.task;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(EventKeys.TYPE, pageUrlTask.url);
            jSONObject.put(EventKeys.CATEGORY, StringFog.decrypt("", ""));
            jSONObject.put(EventKeys.LABEL, this.url);
            if (pageUrlTask.isMainFrame) {
                jSONObject.put(EventKeys.INTERACTION, true);
            }
        } catch (JSONException e) {
            ErrorLogger.logError(StringFog.decrypt("", ""), StringFog.decrypt("", "") + e.getLocalizedMessage());
        }
        WebViewTracker2 tracker = pageUrlTask.handler.tracker;
        WebView webView = pageUrlTask.webView;
        WebViewMonitor state = tracker.primaryState;
        Reference reference;
        DelegatingWebViewClient client;
        if (state != null && (reference = state.holder.client) != null) {
            client = (DelegatingWebViewClient) reference.get();
        } else {
            client = null;
        }
        tracker.onViewNavigate(jSONObject, webView, client, this.data);
    }
}
