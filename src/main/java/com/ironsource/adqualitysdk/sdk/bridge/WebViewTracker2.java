package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewTracker2 extends AbstractTrackingListener implements View.OnLayoutChangeListener {
    public static final String LOG_TAG = StringFog.decrypt("", "");
    public String baseUrl;
    public List<String> allowedPrefixes;
    public boolean enabled;
    public ScriptConfig jsBridge;
    public boolean isActive;

    public WebViewMonitor primaryState;
    public final WeakHashMap<WebView, WebViewMonitor> trackedViews = new WeakHashMap<>();
    public final ArrayList<Object> listeners = new ArrayList<>();

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AbstractTrackingListener
    public final String createPayload(Object o) {
        return this.baseUrl;
    }

    public static JSONObject parseJsonParam(WebViewTracker2 webViewTracker2, String str) {
        try {
            String decode = URLDecoder.decode(str, StringFog.decrypt("", ""));
            if (!TextUtils.isEmpty(decode)) {
                return new JSONObject(decode);
            }
        } catch (Exception e) {
            ErrorLogger.logErrorDetailed(LOG_TAG, LOG_TAG, StringFog.decrypt("", ""), e, null, false);
        }
        return new JSONObject();
    }

    public final void trackView(WebView webView) {
        if (webView == null || this.trackedViews.containsKey(webView)) {
            return;
        }
        String decrypt = StringFog.decrypt("", "");
        WeakHashMap instances = WebViewMonitor.instances;
        WebViewMonitor state = (WebViewMonitor) instances.get(webView);
        if (state == null) {
            state = new WebViewMonitor(webView, decrypt);
            instances.put(webView, state);
        }
        if (this.primaryState == null) {
            this.primaryState = state;
        }
        this.trackedViews.put(webView, state);
        WebViewEventHandler webViewEventHandler = new WebViewEventHandler(this);
        this.listeners.add(webViewEventHandler);
        state.listeners.add(webViewEventHandler);
        refreshView(webView);
        webView.addOnLayoutChangeListener(this);
    }

    public abstract Object getViewInfo(WebView webView);

    public final void sendWithWindowState(JSONObject jSONObject, WebView webView, Object obj) {
        if (webView != null) {
            try {
                jSONObject.put(EventKeys.WINDOW_STATE, webView.getWindowToken() != null);
            } catch (JSONException e) {
            }
        }
        super.onViewClick(jSONObject, webView, obj);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AbstractTrackingListener
    public final void onViewClick(JSONObject jSONObject, View view, Object obj2) {
        sendWithWindowState(jSONObject, (WebView) view, obj2);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AbstractTrackingListener
    public final void onViewTouch(JSONObject jSONObject, View view, Object obj2) {
        WebView webView = (WebView) view;
        jSONObject.remove(EventKeys.SUCCESSFUL);
        super.onViewTouch(jSONObject, webView, obj2);
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        try {
            if ((view instanceof WebView) && this.trackedViews.containsKey((WebView) view)) {
                refreshView((WebView) view);
            }
        } catch (Throwable th) {
            BaseCommand.reportError(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
    }

    // Restores the delegating client if it was replaced and schedules the script injection.
    public final void refreshView(WebView webView) {
        WebViewMonitor state = this.trackedViews.get(webView);
        if (this.isActive) {
            if (state.holder.attached) {
                if (!(WebClientProvider.getWebViewClient(webView) instanceof DelegatingWebViewClient)) {
                    state.attachClient();
                }
                ScriptConfig scriptConfig = this.jsBridge;
                scriptConfig.getClass();
                try {
                    TaskExecutor.submit(new ScriptBuildTask(scriptConfig, webView));
                } catch (Exception e) {
                    ErrorLogger.logError(ScriptConfig.LOG_TAG, StringFog.decrypt("", "") + e.getLocalizedMessage());
                }
            }
        }
    }
}
