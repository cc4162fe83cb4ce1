package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

// Receives what the trackers see on a tracked view (V) of a tracked object (C: an activity or a view), with
// the event's JSON; events on web views carry the web view.
public interface KeyEventHost<V extends View, C> {
    void onViewAttached(JSONObject json, V view, C trackingContext);

    void onViewClick(JSONObject json, V view, C trackingContext);

    void onViewTouch(JSONObject json, V view, C trackingContext);

    void onViewVisible(JSONObject json, V view, C trackingContext);

    void onViewEvent(JSONObject json, V view, WebViewEventHandler eventType, C trackingContext);

    void onViewNavigate(JSONObject json, V view, DelegatingWebViewClient type, C trackingContext);

    void onWebViewLoad(JSONObject json, WebView webview, C trackingContext);

    void onWebViewNavigate(JSONObject json, WebView webview, DelegatingWebViewClient type, C trackingContext);
}
