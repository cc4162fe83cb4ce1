package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class LayoutWatcher extends BaseImpressionTracker implements Callback, View.OnLayoutChangeListener {
    public static final String LOG_TAG = StringFog.decrypt("", "");
    public Class<?> targetClass;
    public final WeakHashMap<View, Object> attachedViews = new WeakHashMap<>();
    public LayoutWatchConfig layoutConfig = new LayoutWatchConfig();

    public LayoutWatcher(JSONObject o) {
        super(null);
        configure(o);
    }

    @Override
    public final KeyEventHost createFactory() {
        return this;
    }

    @Override
    public final WebViewTracker2 createState() {
        return new DefaultWebViewTracker();
    }

    @Override
    public final View getViewFor(Object event) {
        return (View) event;
    }

    @Override
    public final void onViewAdded(View view) {
        View findChildByClass = findChildByClass(view, this.targetClass);
        if (findChildByClass != null) {
            WeakHashMap<View, Object> weakHashMap = this.attachedViews;
            if (!weakHashMap.containsKey(findChildByClass)) {
                weakHashMap.put(findChildByClass, Boolean.TRUE);
                sendTracked(Integer.toHexString(findChildByClass.hashCode()), new JSONObject(), findChildByClass);
                return;
            }
            return;
        }
        if (TextUtils.isEmpty(this.layoutConfig.childClassName)) {
            return;
        }
        View findChildByClassName = findChildByClassName(view, this.layoutConfig.childClassName);
        if (findChildByClassName != null) {
            findChildByClassName.addOnLayoutChangeListener(this);
        }
    }

    @Override
    public final void onViewRemoved(View view) {
        View findChildByClass = findChildByClass(view, this.targetClass);
        if (findChildByClass != null && this.attachedViews.remove(findChildByClass) != null) {
            dispatchLoad(view);
        }
    }

    public final void configure(JSONObject options) {
        LayoutWatchConfig layoutWatchConfig = new LayoutWatchConfig(options);
        String str = layoutWatchConfig.targetClassName;
        this.config = layoutWatchConfig;
        this.layoutConfig = layoutWatchConfig;
        try {
            this.targetClass = Class.forName(str);
            CacheManager.getInstance().register(this);
        } catch (ClassNotFoundException e) {
            ErrorLogger.logDebugForced(LOG_TAG, StringFog.decrypt("", "") + str + StringFog.decrypt("", "") + e.getLocalizedMessage());
        }
    }

    @Override
    public final void collectViews(Object event, ArrayList destination) {
        ViewFinder.collectMatchingViews((View) event, WebView.class, this.layoutConfig.classNamePrefix, true, false, null, this.layoutConfig.excludedClassNames, destination);
    }

    @Override
    public final void onLayoutChange(View v, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        WeakHashMap<View, Object> weakHashMap = this.attachedViews;
        try {
            View findChildByClass = findChildByClass(v, this.targetClass);
            if (findChildByClass != null) {
                if (!weakHashMap.containsKey(findChildByClass)) {
                    weakHashMap.put(findChildByClass, Boolean.TRUE);
                    sendTracked(Integer.toHexString(findChildByClass.hashCode()), new JSONObject(), findChildByClass);
                }
                v.removeOnLayoutChangeListener(this);
            }
        } catch (Throwable th) {
            BaseCommand.logException(LOG_TAG, StringFog.decrypt("", ""), th, false);
        }
    }

    public static View findChildByClass(View view, Class<?> cls) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (cls.isAssignableFrom(childAt.getClass())) {
                    return childAt;
                }
                View findChildByClass = findChildByClass(childAt, cls);
                if (findChildByClass != null) {
                    return findChildByClass;
                }
            }
            return null;
        }
        return null;
    }

    public static View findChildByClassName(View view, String str) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt.getClass().getName().startsWith(str)) {
                    return childAt;
                }
                View findChildByClassName = findChildByClassName(childAt, str);
                if (findChildByClassName != null) {
                    return findChildByClassName;
                }
            }
            return null;
        }
        return null;
    }
}
