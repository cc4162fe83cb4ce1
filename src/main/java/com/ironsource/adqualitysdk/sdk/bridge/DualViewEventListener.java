package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public final class DualViewEventListener extends BaseCommand implements KeyEventHost<View, Activity> {

    public final ActivityTrackingHandler primaryListener;
    public final ActivityTrackingHandler secondaryListener;

    public DualViewEventListener(ActivityTrackingHandler primaryListener, ActivityTrackingHandler secondaryListener) {
        super(5);
        this.primaryListener = primaryListener;
        this.secondaryListener = secondaryListener;
    }

    @Override
    public final void onViewAttached(JSONObject view, View key, Activity activity) {
        this.primaryListener.onViewAttached(view, key, activity);
        TaskExecutor.execute(new ViewStartTask(this.secondaryListener, view, key, activity));
    }

    @Override
    public final void onWebViewLoad(JSONObject view, WebView key, Activity activity) {
        this.primaryListener.onWebViewLoad(view, key, activity);
        TaskExecutor.execute(new WebViewKeyTask(this.secondaryListener, view, key, activity));
    }

    @Override
    public final void onViewClick(JSONObject view, View key, Activity activity) {
        this.primaryListener.onViewClick(view, key, activity);
        TaskExecutor.execute(new KeyEventTask(this.secondaryListener, view, key, activity));
    }

    @Override
    public final void onViewTouch(JSONObject view, View key, Activity activity) {
        this.primaryListener.onViewTouch(view, key, activity);
        TaskExecutor.execute(new ViewPauseTask(this.secondaryListener, view, key, activity));
    }

    @Override
    public final void onWebViewNavigate(JSONObject view, WebView key, DelegatingWebViewClient event, Activity activity) {
        primaryListener.onWebViewNavigate(view, key, event, activity);
        TaskExecutor.execute(new KeyEventDispatchTask(this.secondaryListener, view, key, event, activity));
    }

    @Override
    public final void onViewVisible(JSONObject view, View key, Activity activity) {
        this.primaryListener.onViewVisible(view, key, activity);
        TaskExecutor.execute(new ViewResumeTask(this.secondaryListener, view, key, activity));
    }

    @Override
    public final void onViewEvent(JSONObject view, View key, WebViewEventHandler event, Activity activity) {
        this.primaryListener.onViewEvent(view, key, event, activity);
        TaskExecutor.execute(new ViewDialogTask(this.secondaryListener, view, key, event, activity));
    }

    @Override
    public final void onViewNavigate(JSONObject view, View key, DelegatingWebViewClient event, Activity activity) {
        primaryListener.onViewNavigate(view, key, event, activity);
        TaskExecutor.execute(new ViewHandledTask(secondaryListener, view, key, event, activity));
    }

}
