package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class WebViewMessageHandler extends BaseCommand implements KeyEventHost<WebView, Activity> {
    public final EventItem dispatcher;
    public final boolean isBlocking;

    public WebViewMessageHandler(EventItem eventItem, boolean z) {
        super(16);
        this.dispatcher = eventItem;
        this.isBlocking = z;
    }

    @Override
    public final void onViewAttached(JSONObject jSONObject, WebView webView, Activity activity) {
        dispatchCommand(StringFog.decrypt("",""), jSONObject, webView, null, activity);
    }

    @Override
    public final void onWebViewLoad(JSONObject jSONObject, WebView webView, Activity activity) {
        dispatchCommand(StringFog.decrypt("",""), jSONObject, webView, null, activity);
    }

    @Override
    public final void onViewClick(JSONObject jSONObject, WebView webView, Activity activity) {
        dispatchCommand(StringFog.decrypt("",""), jSONObject, webView, null, activity);
    }

    @Override
    public final void onViewEvent(JSONObject jSONObject, WebView webView, WebViewEventHandler webViewEventHandler, Activity activity) {
        dispatchCommand(StringFog.decrypt("", ""), jSONObject, webView, webViewEventHandler, activity);
    }

    @Override
    public final void onViewTouch(JSONObject jSONObject, WebView webView, Activity activity) {
        dispatchCommand(StringFog.decrypt("",""), jSONObject, webView, null, activity);
    }


    @Override
    public final void onWebViewNavigate(JSONObject jSONObject, WebView webView, DelegatingWebViewClient obj, Activity activity) {
        dispatchCommand(StringFog.decrypt("",""), jSONObject, webView, obj, activity);
    }

    public final void dispatchCommand(String str, JSONObject jSONObject, WebView webView, Object obj, Activity activity) {
        String str2 = BarcodeFormat$EnumUnboxingLocalUtility.m("", "", str);

        List<Object> list = Arrays.asList(jSONObject, webView, obj, activity);
        EventItem.dispatchEntry(dispatcher, str2, this.isBlocking, false, list);
    }



    @Override
    public final void onViewVisible(JSONObject jSONObject, WebView webView, Activity activity) {
        dispatchCommand(StringFog.decrypt("",""), jSONObject, webView, null, activity);
    }

    @Override
    public final void onViewNavigate(JSONObject jSONObject, WebView webView, DelegatingWebViewClient obj, Activity activity) {
        dispatchCommand(StringFog.decrypt("",""), jSONObject, webView, obj, activity);
    }
}
