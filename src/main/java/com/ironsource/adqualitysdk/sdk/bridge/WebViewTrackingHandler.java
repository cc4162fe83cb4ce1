package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class WebViewTrackingHandler extends StringUtils {

    public final EventItem context;
    public final boolean enabled;

    public WebViewTrackingHandler(EventItem context, boolean enabled) {
        super(4);
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public final void onImpression(JSONObject object, WebView webView, View view) {
        dispatch(StringFog.decrypt("", ""), object, webView, null, view);
    }

    @Override
    public final void onClose(JSONObject object, WebView webView, View view) {
        dispatch(StringFog.decrypt("", ""), object, webView, null, view);
    }

    @Override
    public final void onShow(JSONObject object, WebView webView, View view) {
        dispatch(StringFog.decrypt("", ""), object, webView, null, view);
    }

    @Override
    public final void onClick(JSONObject object, WebView webView, View view) {
        dispatch(StringFog.decrypt("", ""), object, webView, null, view);
    }

    @Override
    public final void onClick(JSONObject object, WebView webView, TypeFilter filter, View view) {
        dispatch(StringFog.decrypt("", ""), object, webView, filter, view);
    }

    @Override
    public final void onClick(JSONObject object, WebView webView, TypeFilter filter, Object view) {
        dispatch(StringFog.decrypt("", ""), object, webView, filter, (View) view);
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
    public final void onLoad(JSONObject object, View webView, WebViewEventHandler handler, Object view) {
        dispatch(StringFog.decrypt("", ""), object, (WebView) webView, handler, (View) view);
    }

    @Override
    public final void onLoad(JSONObject object, View webView, TypeFilter filter, Object view) {
        dispatch(StringFog.decrypt("", ""), object, (WebView) webView, filter, (View) view);
    }

    @Override
    public final void onLoad(JSONObject object, WebView webView, View view) {
        dispatch(StringFog.decrypt("", ""), object, webView, null, view);
    }

    @Override
    public final void onLoad(JSONObject object, WebView webView, WebViewEventHandler handler, View view) {
        dispatch(StringFog.decrypt("", ""), object, webView, handler, view);
    }

    @Override
    public final void onLoad(JSONObject object, WebView webView, TypeFilter filter, View view) {
        dispatch(StringFog.decrypt("", ""), object, webView, filter, view);
    }
}
