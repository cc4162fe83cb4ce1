package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

public final class ViewScanTask extends EventListener2 {
    public final Activity activity;
    public final WebViewTracker owner;
    public final View view;

    public ViewScanTask(WebViewTracker webViewTracker, Activity activity, View view) {
        this.owner = webViewTracker;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void execute() {
        WebViewTracker tracker = this.owner;
        tracker.pendingViews.clear();
        Class targetClass = tracker.targetClass;
        SdkRuleConfig config = tracker.config;
        boolean active = config.active;
        ArrayList allowList = config.allowList;
        ArrayList excludeList = config.excludeList;
        ArrayList pendingViews = tracker.pendingViews;
        View view = this.view;
        if (view != null) {
            ViewFinder.collectMatchingViews(view, targetClass, null, false, active, allowList, excludeList, pendingViews);
        } else {
            ViewFinder.collectViewsInActivity(this.activity, targetClass, -1, null, false, active, allowList, excludeList, pendingViews);
        }
        Class currentClass = tracker.targetClass;
        SdkRuleConfig currentConfig = tracker.config;
        if (ViewFinder.matchesFilter(view, currentClass, null, currentConfig.allowList, currentConfig.excludeList)) {
            pendingViews.add(view);
        }
        ArrayList foundViews = new ArrayList(pendingViews);
        if (tracker.config.trackable) {
            TaskExecutor.schedule(new ViewListUpdater(this, foundViews));
        } else {
            WebViewTracker.processViews(tracker, foundViews);
        }
    }
}
