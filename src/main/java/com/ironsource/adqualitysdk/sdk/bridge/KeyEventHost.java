package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

// Receives what the trackers see on views and web views, with the event's JSON.
public interface KeyEventHost {
    void onViewAttached(JSONObject json, View view, Object trackingContext);

    void onViewClick(JSONObject json, View view, Object trackingContext);

    void onViewTouch(JSONObject json, View view, Object trackingContext);

    void onViewVisible(JSONObject json, View view, Object trackingContext);

    void onViewEvent(JSONObject json, View view, WebViewEventHandler eventType, Object trackingContext);

    void onViewNavigate(JSONObject json, View view, TypeFilter type, Object trackingContext);

    void onWebViewLoad(JSONObject json, WebView webview, Object trackingContext);

    void onWebViewNavigate(JSONObject json, WebView webview, TypeFilter type, Object trackingContext);
}
