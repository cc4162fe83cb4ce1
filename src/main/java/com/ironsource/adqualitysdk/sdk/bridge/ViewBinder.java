package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewBinder implements ClickHandler {
    public final ProcessorInfo dispatcher;
    public final EventItem tracker;
    public final EvalContext session;
    public final List extras;
    public final WebViewBridge renderer;

    public ViewBinder(WebViewBridge renderer, ProcessorInfo dispatcher, EvalContext session, EventItem tracker, List list) {
        this.renderer = renderer;
        this.dispatcher = dispatcher;
        this.session = session;
        this.tracker = tracker;
        this.extras = list;
    }

    @Override
    public final void bindView(ClickListenerWrapper view, View view2) {
        ArrayList allArgs = WebViewBridge.buildArgs(renderer, extras, new Object[]{this, view, view2});
        dispatcher.evaluate(session, session.root, tracker, allArgs);
    }
}
