package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class WebViewMessageHandler extends BaseCommand {
    public final EventItem dispatcher;
    public final boolean isBlocking;

    public WebViewMessageHandler(EventItem eventItem, boolean z) {
        super(16);
        this.dispatcher = eventItem;
        this.isBlocking = z;
    }

    @Override
    public final void notifyStarted(JSONObject jSONObject, WebView webView, Activity activity) {
        dispatchCommand(StringFog.decrypt("",""), jSONObject, webView, null, activity);
    }

    @Override
    public final void notifyStopped(JSONObject jSONObject, WebView webView, Activity activity) {
        dispatchCommand(StringFog.decrypt("",""), jSONObject, webView, null, activity);
    }

    @Override
    public final void notifyCompleted(JSONObject jSONObject, WebView webView, Activity activity) {
        dispatchCommand(StringFog.decrypt("",""), jSONObject, webView, null, activity);
    }

    @Override
    public final void notifyCompletedWithCallback(JSONObject jSONObject, WebView webView, WebViewEventHandler webViewEventHandler, Activity activity) {
        dispatchCommand(StringFog.decrypt("", ""), jSONObject, webView, webViewEventHandler, activity);
    }

    @Override
    public final void notifyPaused(JSONObject jSONObject, WebView webView, Activity activity) {
        dispatchCommand(StringFog.decrypt("",""), jSONObject, webView, null, activity);
    }

    @Override
    public final void notifyResumedWithHandler(JSONObject jSONObject, WebView webView, TypeFilter typeFilter, Object obj) {
        dispatchCommand(StringFog.decrypt("",""), jSONObject, webView, typeFilter, (Activity) obj);
    }

    @Override
    public final void notifyResumed(JSONObject jSONObject, WebView webView, Object obj, Activity activity) {
        dispatchCommand(StringFog.decrypt("",""), jSONObject, webView, obj, activity);
    }

    public final void dispatchCommand(String str, JSONObject jSONObject, WebView webView, Object obj, Activity activity) {
        String str2 = BarcodeFormat$EnumUnboxingLocalUtility.m("", "", str);

        List<Object> list = Arrays.asList(jSONObject, webView, obj, activity);
        EventItem.dispatchEntry(dispatcher, str2, this.isBlocking, false, list);
    }

    @Override
    public final void notifyWithCallback(JSONObject jSONObject, View view, WebViewEventHandler webViewEventHandler, Object obj) {
        WebView webView = (WebView) view;
        dispatchCommand(StringFog.decrypt("",""), jSONObject, webView, webViewEventHandler, (Activity) obj);
    }

    @Override
    public final void notifyWithHandler(JSONObject jSONObject, View view, TypeFilter typeFilter, Object obj) {
        WebView webView = (WebView) view;
        dispatchCommand(StringFog.decrypt("",""), jSONObject, webView, typeFilter, (Activity) obj);
    }

    @Override
    public final void notifyLoaded(JSONObject jSONObject, WebView webView, Activity activity) {
        dispatchCommand(StringFog.decrypt("",""), jSONObject, webView, null, activity);
    }

    @Override
    public final void notifyLoadedWith(JSONObject jSONObject, WebView webView, Object obj, Activity activity) {
        dispatchCommand(StringFog.decrypt("",""), jSONObject, webView, obj, activity);
    }
}
