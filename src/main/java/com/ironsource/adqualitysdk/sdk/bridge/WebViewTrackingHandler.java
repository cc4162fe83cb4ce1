package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class WebViewTrackingHandler extends StringUtils implements KeyEventHost<WebView, View> {

    public final EventItem context;
    public final boolean enabled;

    public WebViewTrackingHandler(EventItem context, boolean enabled) {
        super(4);
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public final void onViewAttached(JSONObject object, WebView webView, View view) {
        dispatch(StringFog.decrypt("", ""), object, webView, null, view);
    }

    @Override
    public final void onViewTouch(JSONObject object, WebView webView, View view) {
        dispatch(StringFog.decrypt("", ""), object, webView, null, view);
    }

    @Override
    public final void onViewClick(JSONObject object, WebView webView, View view) {
        dispatch(StringFog.decrypt("", ""), object, webView, null, view);
    }

    @Override
    public final void onWebViewLoad(JSONObject object, WebView webView, View view) {
        dispatch(StringFog.decrypt("", ""), object, webView, null, view);
    }

    @Override
    public final void onWebViewNavigate(JSONObject object, WebView webView, DelegatingWebViewClient filter, View view) {
        dispatch(StringFog.decrypt("", ""), object, webView, filter, view);
    }


    public final void dispatch(
            String eventName,
            JSONObject object,
            WebView contextObj1,
            Object contextObj2,
            View view
    ) {
        String fullName = BarcodeFormat$EnumUnboxingLocalUtility.m("", "", eventName);
        List args = Arrays.asList(object, contextObj1, contextObj2, view);
        EventItem.dispatchEntry(context, fullName, enabled, false, args);
    }



    @Override
    public final void onViewVisible(JSONObject object, WebView webView, View view) {
        dispatch(StringFog.decrypt("", ""), object, webView, null, view);
    }

    @Override
    public final void onViewEvent(JSONObject object, WebView webView, WebViewEventHandler handler, View view) {
        dispatch(StringFog.decrypt("", ""), object, webView, handler, view);
    }

    @Override
    public final void onViewNavigate(JSONObject object, WebView webView, DelegatingWebViewClient filter, View view) {
        dispatch(StringFog.decrypt("", ""), object, webView, filter, view);
    }
}
