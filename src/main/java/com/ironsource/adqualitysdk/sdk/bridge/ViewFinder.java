package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewFinder {

    public static final Rect TMP_RECT;

    static {
        StringFog.decrypt("", "");
        TMP_RECT = new Rect();
    }

    public static void collectViewsInActivity(Activity activity, Class<?> cls, int i, String str, boolean z, boolean z2, ArrayList<Integer> list, List<String> list2, ArrayList<View> arrayList) {
        if (i != -1) {
            View findViewById = activity.findViewById(i);
            if (cls.isInstance(findViewById)) {
                arrayList.add(findViewById);
                if (z) {
                    return;
                }
            }
            collectMatchingViews(findViewById, cls, str, z, z2, list, list2, arrayList);
            if (arrayList.size() > 0 && z) {
                return;
            }
        }
        View findViewById2 = activity.findViewById(android.R.id.content);
        if (findViewById2 != null) {
            collectViewsUpward(findViewById2, cls, str, z, z2, list, list2, arrayList);
        }
    }

    // Climbs to the topmost ViewGroup parent and collects from there.
    public static void collectViewsUpward(View view, Class<?> cls, String str, boolean z, boolean z2, List<Integer> list, List<String> list2, ArrayList<View> arrayList) {
        if (view.getParent() != null && (view.getParent() instanceof ViewGroup)) {
            collectViewsUpward((View) view.getParent(), cls, str, z, z2, list, list2, arrayList);
        } else {
            collectMatchingViews(view, cls, str, z, z2, list, list2, arrayList);
        }
    }

    public static void collectMatchingViews(View view, Class<?> cls, String str, boolean z, boolean z2, List<Integer> list, List<String> list2, ArrayList<View> arrayList) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (matchesFilter(childAt, cls, str, list, list2)) {
                    arrayList.add(childAt);
                    if (z) {
                        return;
                    }
                    if (z2) {
                        collectMatchingViews(childAt, cls, str, z, z2, list, list2, arrayList);
                    }
                } else {
                    collectMatchingViews(childAt, cls, str, z, z2, list, list2, arrayList);
                    if (arrayList != null && arrayList.size() > 0 && z) {
                        return;
                    }
                }
            }
        }
    }

    public static boolean matchesFilter(View view, Class<?> type, String name, List<Integer> allowed, List<String> excluded) {
        return type.isInstance(view) && (allowed == null || allowed.isEmpty() || allowed.contains(Integer.valueOf(view.getId()))) && ((excluded == null || !excluded.contains(view.getClass().getName())) && (name == null || view.getClass().getName().startsWith(name)));
    }

    public static Activity findActivity(View view) {
        if (view != null) {
            View view2 = view;
            while (view2.getId() != android.R.id.content && (view2.getParent() instanceof View)) {
                view2 = (View) view2.getParent();
            }
            for (Context context = view2.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
            }
            View findViewById = view.findViewById(android.R.id.content);
            if (findViewById != null && (findViewById.getContext() instanceof Activity)) {
                return (Activity) findViewById.getContext();
            }
        }
        return null;
    }
}
