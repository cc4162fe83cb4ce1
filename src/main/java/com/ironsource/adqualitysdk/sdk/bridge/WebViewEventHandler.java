package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.Reference;

import org.json.JSONObject;

public final class WebViewEventHandler implements WebViewListener {
    public final WebViewTracker2 tracker;

    public WebViewEventHandler(WebViewTracker2 webViewTracker2) {
        this.tracker = webViewTracker2;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WebViewEventListener
    public final void notifyPageChanged(WebView webView) {
        this.tracker.refreshView(webView);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WebViewEventListener
    public final void notifyUrlLoaded(WebView webView, String str) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(EventKeys.URL, str);
            jSONObject.put(EventKeys.EVENT, EventKeys.PAGESTARTED);
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put(EventKeys.DATA, jSONObject);
            WebViewTracker2 webViewTracker2 = this.tracker;
            webViewTracker2.onViewEvent(jSONObject2, webView, this, webViewTracker2.getViewInfo(webView));
        } catch (Exception e) {
            BaseCommand.reportError(StringFog.decrypt("", ""), StringFog.decrypt("", ""), e, false);
        }
    }

    // The command is the part before '?', the URL-encoded JSON parameters follow it.
    @Override // com.ironsource.adqualitysdk.sdk.bridge.WebViewEventListener
    public final void notifyLoadUrl(WebView webView, String str, String str2) {
        String substring = str2.substring(0, str2.indexOf(63));
        String substring2 = str2.substring(str2.indexOf(63) + 1);
        if (substring.equals(StringFog.decrypt("", ""))) {
            this.tracker.refreshView(webView);
        } else if (substring.equals(StringFog.decrypt("", ""))) {
            this.tracker.sendWithWindowState(WebViewTracker2.parseJsonParam(this.tracker, substring2), webView, this.tracker.getViewInfo(webView));
        } else if (substring.equals(StringFog.decrypt("", ""))) {
            JSONObject parseJsonParam = WebViewTracker2.parseJsonParam(this.tracker, substring2);
            WebViewTracker2 webViewTracker2 = this.tracker;
            WebViewMonitor state = webViewTracker2.primaryState;
            Reference reference;
            DelegatingWebViewClient client;
            if (state != null && (reference = state.holder.client) != null) {
                client = (DelegatingWebViewClient) reference.get();
            } else {
                client = null;
            }
            webViewTracker2.onWebViewNavigate(parseJsonParam, webView, client, this.tracker.getViewInfo(webView));
        } else if (substring.equals(StringFog.decrypt("", ""))) {
            JSONObject parseJsonParam2 = WebViewTracker2.parseJsonParam(this.tracker, substring2);
            parseJsonParam2.remove(EventKeys.SUCCESSFUL);
            this.tracker.onWebViewLoad(parseJsonParam2, webView, this.tracker.getViewInfo(webView));
        } else if (substring.equals(StringFog.decrypt("", ""))) {
            JSONObject parseJsonParam3 = WebViewTracker2.parseJsonParam(this.tracker, substring2);
            String optString = parseJsonParam3.optString(StringFog.decrypt("", ""));
            String optString2 = parseJsonParam3.optString(StringFog.decrypt("", ""));
            String optString3 = parseJsonParam3.optString(StringFog.decrypt("", ""));
            String optString4 = parseJsonParam3.optString(StringFog.decrypt("", ""));
            try {
                BaseCommand.processCommand(optString, optString2, optString3, optString4);
            } catch (Throwable th) {
                Log.e("WebViewEventHandler", "command processing failed", th);
            }
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WebViewEventListener
    public final void notifyNavigation(WebView webView, String str, boolean z) {
        TaskExecutor.runInBackground(new UrlCheckTask(this, webView, str, z));
    }
}
