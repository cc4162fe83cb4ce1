package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.device.FieldAccessor;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.TreeMap;

import org.json.JSONObject;

public final class NoOpListener implements Filter, KeyEventHost {
    public final int classId;

    public NoOpListener(int i) {
        this.classId = i;
    }

    public NoOpListener() {
        this.classId = 3;
        new TreeMap(String.CASE_INSENSITIVE_ORDER).clear();
    }

    @Override
    public final void onViewAttached(JSONObject json, View view, Object trackingContext) {
    }

    @Override
    public final void onViewClick(JSONObject json, View view, Object trackingContext) {
    }

    @Override
    public final void onViewEvent(JSONObject json, View view, WebViewEventHandler eventType, Object trackingContext) {
    }

    @Override
    public final void onViewNavigate(JSONObject json, View view, DelegatingWebViewClient type, Object trackingContext) {
    }

    @Override
    public final void onViewTouch(JSONObject json, View view, Object trackingContext) {
    }

    @Override
    public final void onViewVisible(JSONObject json, View view, Object trackingContext) {
    }

    @Override
    public final void onWebViewLoad(JSONObject json, WebView webview, Object trackingContext) {
    }

    @Override
    public final void onWebViewNavigate(JSONObject json, WebView webview, DelegatingWebViewClient type, Object trackingContext) {
    }

    @Override
    public final boolean test(FieldAccessor adRequest2) {
        int i = this.classId;
        if (i == 1) {
            return WebViewClient.class.equals(adRequest2.field.getType());
        }
        return WebChromeClient.class.equals(adRequest2.field.getType());
    }
}
