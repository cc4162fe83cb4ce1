package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class BaseImpressionTracker extends AbstractTrackingListener {
    public final WeakHashMap statesByTarget = new WeakHashMap<>();
    public RequestState config = new RequestState();
    public WebViewTracker2 sharedState;
    public InitCheck scriptBridge;

    static {
        StringFog.decrypt("", "");
    }

    public BaseImpressionTracker(InitCheck valueExtractor) {
        scriptBridge = valueExtractor;
    }

    public final void dispatchLoad(Object target) {
        JSONObject jSONObject = new JSONObject();
        WebViewMonitor primaryState = getState(target).primaryState;
        WebView webView = primaryState != null ? (WebView) primaryState.holder.view.get() : null;
        onViewClick(jSONObject, webView, target);
    }

    public final WebViewTracker2 getState(Object target) {
        return this.config.isLoaded ? (WebViewTracker2) this.statesByTarget.get(target) : this.sharedState;
    }

    @Override
    public final void onViewClick(JSONObject jSONObject, View view, Object obj) {
        this.onViewTouch(jSONObject, (WebView) view, obj);
    }

    public abstract View getViewFor(Object target);

    public abstract WebViewTracker2 createState();

    public abstract void collectViews(Object obj, ArrayList res);

    public abstract KeyEventHost createFactory();

    @Override
    public final String createPayload(Object target) {
        return getState(target).baseUrl;
    }

    public final void attachViews(Object target, ArrayList views) {
        WebViewTracker2 state = getState(target);
        int size = views.size();
        for (int i = 0; i < size; i++) {
            state.trackView((WebView) views.get(i));
        }
        if (this.config.isClosed) {
            getState(target).baseUrl = Integer.toHexString(((WebView) views.get(0)).hashCode());
        }
    }

    public final void sendTracked(String baseUrl, JSONObject jSONObject, Object target) {
        List list;
        boolean active = this.config.hasAdView && !TextUtils.isEmpty(this.config.url);
        WebViewTracker2 state = this.getState(target);
        if (state == null) {
            state = this.createState();
            if (this.config.isLoaded) {
                statesByTarget.put(target, state);
            } else {
                this.sharedState = state;
            }

            state.delegate = this.createFactory();
        }

        ArrayList<Object> listeners = state.listeners;
        WeakHashMap<WebView, WebViewMonitor> trackedViews = state.trackedViews;

        for (Object viewObj : trackedViews.keySet()) {
            final WebView webView = (WebView) viewObj;
            webView.removeOnLayoutChangeListener(state);
            WebViewMonitor viewState = trackedViews.get(webView);

            for (Object listener : listeners) {
                viewState.listeners.remove(listener);
            }
        }

        listeners.clear();
        state.primaryState = null;
        trackedViews.clear();
        String url = this.config.url;
        List listItems = this.config.items;
        state.isActive = active;
        state.jsBridge = new ScriptConfig(url, this.config.isClicked);
        state.enabled = this.config.isShown;
        state.allowedPrefixes = listItems;
        state.baseUrl = baseUrl;
        if (this.config.isFailed) {
            ArrayList<WebView> collected = new ArrayList<>();
            this.collectViews(target, collected);
            list = new ArrayList<>();
            InitCheck obj = this.scriptBridge;
            if (obj != null) {
                try {
                    ProcessorInfo processorInfo = (ProcessorInfo) obj.payload;
                    EventItem eventItem = (EventItem) obj.event;
                    EvalContext root = eventItem.registry;
                    List singletonList = Collections.singletonList(target);
                    list = (List) processorInfo.evaluate(root, root.root, eventItem, singletonList).value;
                } catch (Exception exception) {
                    ErrorLogger.logError(StringFog.decrypt("", ""), StringFog.decrypt("", "") + (String) obj.name);
                    list = null;
                }
            }

            String constantValue = Constants2.value;
            Set<Object> set = new HashSet<>(collected);
            if (list != null) {
                set.addAll(list);
            }

            ArrayList<Object> arrayList = new ArrayList<>(set);
            if (arrayList.isEmpty() || this.config.isReady) {
                final View viewForTarget = this.getViewFor(target);
                if (viewForTarget != null) {
                    viewForTarget.addOnLayoutChangeListener(new LayoutChangeListener(0, this, target));
                }

                if (arrayList.isEmpty()) {
                    super.onViewClick(jSONObject, null, target);
                    return;
                }
            }

            if (!this.config.hasBanner) {
                this.attachViews(target, arrayList);
                super.onViewClick(jSONObject, (WebView) arrayList.get(0), target);
            } else {
                TaskExecutor.handler.post(() -> {
                    attachViews(target, arrayList);
                    BaseImpressionTracker.super.onViewClick(jSONObject, (WebView) arrayList.get(0), target);
                });
            }
        } else {
            super.onViewClick(jSONObject, null, target);
        }
    }
}
