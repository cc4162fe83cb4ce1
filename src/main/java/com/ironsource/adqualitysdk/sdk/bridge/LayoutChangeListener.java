package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONObject;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int classId;
    public final Object owner;
    public final Object target;

    public LayoutChangeListener(int classId, Object owner, Object target) {
        this.classId = classId;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (classId) {
            case 0:
                BaseImpressionTracker tracker = (BaseImpressionTracker) owner;
                Object object = target;
                try {
                    ArrayList container = new ArrayList();
                    tracker.collectViews(object, container);
                    if (container.isEmpty()) {
                        return;
                    }
                    View container2 = tracker.getViewFor(object);
                    if (container2 != null
                            && !tracker.config.isReady) {
                        container2.removeOnLayoutChangeListener(this);
                    }
                    tracker.attachViews(object, container);
                    tracker.sendTracked(Integer.toHexString(container.get(0).hashCode()), new JSONObject(), object);
                } catch (Throwable th) {
                    BaseCommand.report(StringFog.decrypt("", ""), StringFog.decrypt("", ""), th, false);
                }
                return;
            default:
                AdCallback2 adCallback = AdCallback2.getInstance();
                boolean attached;
                synchronized (adCallback) {
                    attached = adCallback.shutdown;
                }
                if (!attached) {
                    try {
                        ViewTouchTracker.attachListeners((ViewTouchTracker) owner, (ViewGroup) target, this);
                    } catch (Throwable th2) {
                        BaseCommand.report(StringFog.decrypt("", ""), StringFog.decrypt("", ""), th2, false);
                    }
                }
                return;
        }
    }
}
