package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class ViewHelper extends BaseCommand {

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public ViewHelper(int protocolId) {
        super(protocolId);
    }

    public static boolean isVisibleOnScreen(ArrayList methodArgs) {
        View view = (View) BaseCommand.getArg(methodArgs, 0, View.class);
        Rect rect = ViewFinder.TMP_RECT;
        view.getHitRect(rect);
        return view.getGlobalVisibleRect(rect);
    }

    public static View findFirstView(ArrayList methodArgs) {
        View view = (View) BaseCommand.getArg(methodArgs, 0, View.class);
        Class cls = (Class) BaseCommand.getArg(methodArgs, 1, Class.class);
        boolean booleanValue = ((Boolean) BaseCommand.getArg(methodArgs, 2, Boolean.class)).booleanValue();
        Rect rect = ViewFinder.TMP_RECT;
        ArrayList arrayList = new ArrayList();
        ViewFinder.collectMatchingViews(view, cls, null, true, booleanValue, null, null, arrayList);
        if (!arrayList.isEmpty()) {
            return (View) arrayList.get(0);
        }
        return null;
    }

    public static View getContentView(ArrayList methodArgs) {
        Activity activity = (Activity) BaseCommand.getArg(methodArgs, 0, Activity.class);
        Rect rect = ViewFinder.TMP_RECT;
        return activity.findViewById(android.R.id.content);
    }

    public static WebView findWebView(ArrayList methodArgs) {
        Activity activity = (Activity) BaseCommand.getArg(methodArgs, 0, Activity.class);
        int i = -1;
        String str = null;
        List arrayList = new ArrayList();
        if (methodArgs.size() > 1) {
            i = ((Integer) BaseCommand.getArg(methodArgs, 1, Integer.class)).intValue();
            if (methodArgs.size() > 2) {
                str = (String) BaseCommand.getArg(methodArgs, 2, String.class);
                if (methodArgs.size() > 3) {
                    arrayList = (List) BaseCommand.getArg(methodArgs, 3, List.class);
                }
            }
        }
        Rect rect = ViewFinder.TMP_RECT;
        ArrayList arrayList2 = new ArrayList();
        ViewFinder.collectViewsInActivity(activity, WebView.class, i, str, true, false, null, arrayList, arrayList2);
        View view = null;
        if (arrayList2.size() > 0) {
            view = (View) arrayList2.get(0);
        }
        return (WebView) view;
    }
}
