package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class AdViewLayoutListener implements View.OnLayoutChangeListener {
    public final ProcessorInfo layoutTracker;
    public final boolean immediate;

    public AdViewLayoutListener(WebViewBridge bridge, ProcessorInfo tracker, EventItem adUnit, EvalContext session, List callback, boolean immediate) {
        super();
        this.bridge = bridge;
        this.layoutTracker = tracker;
        this.session = session;
        this.adUnit = adUnit;
        this.trackingParams = callback;
        this.immediate = immediate;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        EventItem adUnit = this.adUnit;
        ProcessorInfo tracker = this.layoutTracker;
        try {
            EvalContext session;
            Object[] args = new Object[10];
            args[0] = this;
            args[1] = v;
            args[2] = left;
            args[3] = top;
            args[4] = right;
            args[5] = bottom;
            args[6] = oldLeft;
            args[7] = oldTop;
            args[8] = oldRight;
            args[9] = oldBottom;
            ArrayList params = WebViewBridge.buildArgs(bridge, this.trackingParams, args);
            // evaluate on the calling thread or hand off to the executor
            if (immediate) {
                session = this.session;
                tracker.evaluate(session, session.root, adUnit, params);
                return;
            }
            TaskExecutor.executeAsync(new LayoutEventTask(this, params));
        } catch (Throwable t) {
            StringUtils.logException(adUnit.buildKey(), StringFog.decrypt("", "")
                    + tracker.name, t, false);
        }
    }

    public final WebViewBridge bridge;
    public final List trackingParams;
    public final EvalContext session;
    public final EventItem adUnit;
}
