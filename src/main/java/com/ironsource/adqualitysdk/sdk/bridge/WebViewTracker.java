package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.text.MatcherMatchResult;

import org.json.JSONObject;

public final class WebViewTracker extends AbstractTrackingListener {

    public static final String LOG_TAG = StringFog.decrypt("", "");
    public Class<?> targetClass;
    public MatcherMatchResult matchResult;
    public final Callback2 activityCallback;
    public final LayoutChangeListener2 layoutListener;
    public final WeakHashMap<WebView, WebViewTracker2> webViewHolders = new WeakHashMap<>();
    public final WeakHashMap<View, Object> scannedViews = new WeakHashMap<>();
    public final WeakHashMap<View, Object> layoutListenedViews = new WeakHashMap<>();
    public SdkRuleConfig config = new SdkRuleConfig();
    public final ArrayList<View> pendingViews = new ArrayList<>();

    public WebViewTracker(JSONObject config, MatcherMatchResult value) {
        this.config = new SdkRuleConfig(config);
        this.matchResult = value;
        this.layoutListener = new LayoutChangeListener2(this, 0);
        this.activityCallback = new Callback2(this, 0);
        CacheManager.getInstance().register(this.activityCallback);
    }

    @Override
    public final String createPayload(Object event) {
        Activity activity = (Activity) event;
        return null;
    }

    // Schedules a scan of the current activity unless the view belongs to a denied activity.
    public final void notifyView(View view) {
        try {
            if (this.targetClass == null) {
                this.targetClass = Class.forName(this.config.versionName);
            }
            Reference reference = ActivityTracker.getInstance().currentActivity;
            Activity currentActivity;
            if (reference != null) {
                currentActivity = (Activity) reference.get();
            } else {
                currentActivity = null;
            }
            if (currentActivity == null) {
                return;
            }
            if (!this.config.secondaryList.isEmpty()) {
                Activity findActivity = ViewFinder.findActivity(view);
                if (findActivity != null && this.config.secondaryList.contains(findActivity.getClass().getName())) {
                    return;
                }
            }
            TaskExecutor.execute(new ViewScanTask(this, currentActivity, view));
        } catch (Throwable th) {
            ErrorLogger.logError(LOG_TAG, StringFog.decrypt("", "") + this.config.versionName + StringFog.decrypt("", "") + th.getLocalizedMessage());
            stop();
        }
    }

    // Filters the views by package prefix and matcher, then reports them or attaches holders to their WebViews.
    public static void processViews(WebViewTracker tracker, ArrayList arrayList) {
        boolean z;
        String name;
        for (int i = 0; i < arrayList.size(); i++) {
            View view = (View) arrayList.get(i);
            SdkRuleConfig sdkRuleConfig = tracker.config;
            if (tracker.matchResult != null) {
                List<String> list = sdkRuleConfig.extraList;
                if (list != null && !list.isEmpty()) {
                    z = false;
                    String name2 = view.getClass().getPackage().getName();
                    for (String str : list) {
                        if (!TextUtils.isEmpty(str)) {
                            List asList = Arrays.asList(str.split(StringFog.decrypt("", "")));
                            if (asList.size() > 3) {
                                name = TextUtils.join(StringFog.decrypt("", ""), asList.subList(0, 3));
                            } else {
                                name = str;
                            }
                        } else {
                            name = null;
                        }
                        if (!TextUtils.isEmpty(name) && name2.startsWith(name)) {
                            z = true;
                            break;
                        }
                    }
                    if (!z) {
                        continue;
                    }
                }
                MatcherMatchResult matcherMatchResult = tracker.matchResult;
                ProcessorInfo processorInfo = (ProcessorInfo) matcherMatchResult.matcher;
                EventItem eventItem = (EventItem) matcherMatchResult.groupValues_;
                EvalContext classNameRegistry = eventItem.registry;
                if (!processorInfo.evaluate(classNameRegistry, classNameRegistry.root, eventItem, (List) Collections.singletonList(view)).getBoolean()) {
                    continue;
                }
            }
            String str2 = sdkRuleConfig.key;
            if (sdkRuleConfig.forced) {
                if (tracker.scannedViews.get(view) == null) {
                    tracker.scannedViews.put(view, tracker);
                    tracker.onViewClick(new JSONObject(), view, null);
                } else if (sdkRuleConfig.verbose) {
                    tracker.onViewClick(new JSONObject(), view, null);
                }
            } else {
                ArrayList arrayList2 = new ArrayList();
                ViewFinder.collectMatchingViews(view, WebView.class, null, false, sdkRuleConfig.active, sdkRuleConfig.allowList, sdkRuleConfig.excludeList, arrayList2);
                if (view instanceof WebView) {
                    arrayList2.add((WebView) view);
                }
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    WebView webView = (WebView) it.next();
                    if (tracker.scannedViews.get(webView) == null && webView.getClass().getName().startsWith(sdkRuleConfig.ruleId)) {
                        WebViewTracker2 webViewHolder = new DefaultWebViewTracker();
                        tracker.webViewHolders.put(webView, webViewHolder);
                        String label = sdkRuleConfig.label;
                        List keyList = TextUtils.isEmpty(str2) ? null : Arrays.asList(str2.split(StringFog.decrypt("", "")));
                        webViewHolder.isActive = sdkRuleConfig.detectable;
                        webViewHolder.jsBridge = new ScriptConfig(label, sdkRuleConfig.hidden);
                        webViewHolder.enabled = sdkRuleConfig.enabled;
                        webViewHolder.allowedPrefixes = keyList;
                        webViewHolder.delegate = tracker;
                        webViewHolder.trackView(webView);
                        webViewHolder.baseUrl = Integer.toHexString(webView.hashCode());
                        tracker.scannedViews.put(webView, tracker);
                    }
                }
            }
        }
    }

    public final void stop() {
        this.delegate = null;
        CacheManager.getInstance().unregister(this.activityCallback);
        HashSet<View> views = new HashSet<>(this.layoutListenedViews.keySet());
        this.layoutListenedViews.clear();
        for (View view : views) {
            view.removeOnLayoutChangeListener(this.layoutListener);
        }
    }
}
