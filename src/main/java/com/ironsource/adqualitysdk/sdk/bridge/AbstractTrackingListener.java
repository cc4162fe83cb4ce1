package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractTrackingListener implements KeyEventHost {
    public static final String TAG = StringFog.decrypt("", "");
    public KeyEventHost delegate;
    public final NoOpListener noOpListener = new NoOpListener(0);

    public abstract String createPayload(Object obj);

    @Override
    public final void onWebViewLoad(JSONObject json, WebView webview, Object trackingContext) {
        addDefaultFields(trackingContext, json);
        logEvent(StringFog.decrypt("", ""), json);
        KeyEventHost keyEventHost = this.delegate;
        if (keyEventHost == null) {
            keyEventHost = this.noOpListener;
        }
        keyEventHost.onWebViewLoad(json, webview, trackingContext);
    }

    @Override
    public void onViewClick(JSONObject json, View view, Object trackingContext) {
        addDefaultFields(trackingContext, json);
        logEvent(StringFog.decrypt("", ""), json);
        KeyEventHost keyEventHost = this.delegate;
        if (keyEventHost == null) {
            keyEventHost = this.noOpListener;
        }
        keyEventHost.onViewClick(json, view, trackingContext);
    }

    @Override
    public void onViewTouch(JSONObject json, View view, Object trackingContext) {
        addDefaultFields(trackingContext, json);
        logEvent(StringFog.decrypt("", ""), json);
        KeyEventHost keyEventHost = this.delegate;
        if (keyEventHost == null) {
            keyEventHost = this.noOpListener;
        }
        keyEventHost.onViewTouch(json, view, trackingContext);
    }

    @Override
    public final void onViewVisible(JSONObject json, View view, Object trackingContext) {
        addDefaultFields(trackingContext, json);
        logEvent(StringFog.decrypt("", ""), json);
        KeyEventHost keyEventHost = this.delegate;
        if (keyEventHost == null) {
            keyEventHost = this.noOpListener;
        }
        keyEventHost.onViewVisible(json, view, trackingContext);
    }

    @Override
    public final void onWebViewNavigate(JSONObject json, WebView webview, DelegatingWebViewClient type, Object trackingContext) {
        addDefaultFields(trackingContext, json);
        logEvent(StringFog.decrypt("", ""), json);
        KeyEventHost keyEventHost = this.delegate;
        if (keyEventHost == null) {
            keyEventHost = this.noOpListener;
        }
        keyEventHost.onWebViewNavigate(json, webview, type, trackingContext);
    }

    public final void addDefaultFields(Object trackingContext, JSONObject json) {
        try {
            if (!json.has(EventKeys.payload)) {
                json.put(EventKeys.payload, createPayload(trackingContext));
            }
            if (!json.has(EventKeys.timestamp)) {
                String unused = Constants2.value;
                json.put(EventKeys.timestamp, Calendar.getInstance().getTimeInMillis());
            }
        } catch (JSONException e) {
            ErrorLogger.logErrorDetailed(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
        }
    }

    public final void logEvent(String str, JSONObject jSONObject) {
        String message = BaseCommand.buildWithDecrypted("Y1FQ\n", "Q3xw7MiDWTI=\n", str, new StringBuilder().append(getClass().getName()));
        ErrorLogger.logDebugDetailed(TAG, TAG, message, jSONObject, false);
    }

    @Override
    public final void onViewEvent(JSONObject json, View view, WebViewEventHandler eventType, Object trackingContext) {
        addDefaultFields(trackingContext, json);
        logEvent(StringFog.decrypt("", ""), json);
        KeyEventHost keyEventHost = this.delegate;
        if (keyEventHost == null) {
            keyEventHost = this.noOpListener;
        }
        keyEventHost.onViewEvent(json, view, eventType, trackingContext);
    }

    @Override
    public final void onViewNavigate(JSONObject json, View view, DelegatingWebViewClient type, Object trackingContext) {
        addDefaultFields(trackingContext, json);
        logEvent(StringFog.decrypt("", ""), json);
        KeyEventHost keyEventHost = this.delegate;
        if (keyEventHost == null) {
            keyEventHost = this.noOpListener;
        }
        keyEventHost.onViewNavigate(json, view, type, trackingContext);
    }

    @Override
    public final void onViewAttached(JSONObject json, View view, Object trackingContext) {
        addDefaultFields(trackingContext, json);
        logEvent(StringFog.decrypt("", ""), json);
        KeyEventHost keyEventHost = this.delegate;
        if (keyEventHost == null) {
            keyEventHost = this.noOpListener;
        }
        keyEventHost.onViewAttached(json, view, trackingContext);
    }
}
