package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat$EnumUnboxingLocalUtility;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class ActivityTrackingHandler extends StringUtils implements KeyEventHost<View, Activity> {

    public final EventItem context;
    public final boolean enabled;

    public ActivityTrackingHandler(EventItem context, boolean enabled) {
        super(5);
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public final void onViewAttached(JSONObject object, View view, Activity activity) {
        dispatch(StringFog.decrypt("", ""), object, view, null, activity);
    }

    @Override
    public final void onWebViewLoad(JSONObject object, WebView webView, Activity activity) {
        dispatch(StringFog.decrypt("", ""), object, webView, null, activity);
    }

    @Override
    public final void onViewClick(JSONObject object, View view, Activity activity) {
        dispatch(StringFog.decrypt("", ""), object, view, null, activity);
    }

    @Override
    public final void onViewTouch(JSONObject object, View view, Activity activity) {
        dispatch(StringFog.decrypt("", ""), object, view, null, activity);
    }

    @Override
    public final void onWebViewNavigate(JSONObject object, WebView webView, DelegatingWebViewClient filter, Activity activity) {
        dispatch(StringFog.decrypt("", ""), object, webView, filter, activity);
    }


    public final void dispatch(String eventName, JSONObject object, View contextObj1, Object contextObj2, Activity activity) {
        String fullName = BarcodeFormat$EnumUnboxingLocalUtility.m("", "", eventName);
        List args = Arrays.asList(object, contextObj1, contextObj2, activity);
        EventItem.dispatchEntry(context, fullName, enabled, false, args);
    }

    @Override
    public final void onViewVisible(JSONObject object, View view, Activity activity) {
        dispatch(StringFog.decrypt("", ""), object, view, null, activity);
    }

    @Override
    public final void onViewEvent(JSONObject object, View view, WebViewEventHandler handler, Activity activity) {
        dispatch(StringFog.decrypt("", ""), object, view, handler, activity);
    }


    @Override
    public final void onViewNavigate(JSONObject object, View view, DelegatingWebViewClient filter, Activity activity) {
        dispatch(StringFog.decrypt("", ""), object, view, filter, activity);
    }

}
