package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public final class DualViewEventListener extends BaseCommand {

    public final ActivityTrackingHandler primaryListener;
    public final ActivityTrackingHandler secondaryListener;

    public DualViewEventListener(ActivityTrackingHandler primaryListener, ActivityTrackingHandler secondaryListener) {
        super(5);
        this.primaryListener = primaryListener;
        this.secondaryListener = secondaryListener;
    }

    @Override
    public final void onViewStart(JSONObject view, View key, Activity activity) {
        this.primaryListener.onImpression(view, key, activity);
        TaskExecutor.execute(new ViewStartTask(this.secondaryListener, view, key, activity));
    }

    @Override
    public final void onWebViewStart(JSONObject view, WebView key, Activity activity) {
        this.primaryListener.onClose(view, key, activity);
        TaskExecutor.execute(new WebViewKeyTask(this.secondaryListener, view, key, activity));
    }

    @Override
    public final void onViewEnd(JSONObject view, View key, Activity activity) {
        this.primaryListener.onShow(view, key, activity);
        TaskExecutor.execute(new KeyEventTask(this.secondaryListener, view, key, activity));
    }

    @Override
    public final void onViewPause(JSONObject view, View key, Activity activity) {
        this.primaryListener.onClick(view, key, activity);
        TaskExecutor.execute(new ViewPauseTask(this.secondaryListener, view, key, activity));
    }

    @Override
    public final void onWebViewPause(JSONObject view, WebView key, TypeFilter event, Activity activity) {
        primaryListener.onClick(view, key, event, activity);
        TaskExecutor.execute(new KeyEventDispatchTask(this.secondaryListener, view, key, event, activity));
    }

    @Override
    public final void onViewResume(JSONObject view, View key, Activity activity) {
        this.primaryListener.onLoad(view, key, activity);
        TaskExecutor.execute(new ViewResumeTask(this.secondaryListener, view, key, activity));
    }

    @Override
    public final void onViewDialog(JSONObject view, View key, WebViewEventHandler event, Activity activity) {
        this.primaryListener.onLoad(view, key, event, activity);
        TaskExecutor.execute(new ViewDialogTask(this.secondaryListener, view, key, event, activity));
    }

    @Override
    public final void onViewHandled(JSONObject view, View key, TypeFilter event, Activity activity) {
        primaryListener.onLoad(view, key, event, activity);
        TaskExecutor.execute(new ViewHandledTask(secondaryListener, view, key, event, activity));
    }

}
