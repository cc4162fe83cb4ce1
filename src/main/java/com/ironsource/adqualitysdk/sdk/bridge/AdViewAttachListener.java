package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class AdViewAttachListener implements View.OnAttachStateChangeListener {
    public final ProcessorInfo attachTracker;
    public final boolean immediate;
    public final List trackingUrls;
    public final EvalContext session;
    public final EventItem adUnit;

    public AdViewAttachListener(WebViewBridge bridge, ProcessorInfo attachTracker, ProcessorInfo detachTracker, List urls, boolean immediate, EvalContext session, EventItem adUnit) {
        this.bridge = bridge;
        this.attachTracker = attachTracker;
        this.detachTracker = detachTracker;
        this.trackingUrls = urls;
        this.immediate = immediate;
        this.session = session;
        this.adUnit = adUnit;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        sendEvent(this.attachTracker, v);
    }

    public final ProcessorInfo detachTracker;

    @Override
    public final void onViewDetachedFromWindow(View v) {
        sendEvent(this.detachTracker, v);
    }

    public final void sendEvent(ProcessorInfo event, View view) {
        EventItem adUnit = this.adUnit;
        try {
            EvalContext session;
            ArrayList params = WebViewBridge.buildArgs(bridge, this.trackingUrls, new Object[]{this, view});
            // evaluate on the calling thread or hand off to the executor
            if (immediate) {
                session = this.session;
                event.evaluate(session, session.root, adUnit, params);
                return;
            }
            TaskExecutor.executeAsync(new AttachEventTask(this, event, params));
        } catch (Throwable t) {
            StringUtils.logException(adUnit.buildKey(), StringFog.decrypt("",
                    "") + event.name, t, false);
        }
    }

    public final WebViewBridge bridge;
}
