package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public final class ViewTouchListener implements TouchHandler {
    public final WebViewBridge dispatcher;
    public final ProcessorInfo chain;
    public final EvalContext context;
    public final EventItem callback;
    public final List handlers;

    public ViewTouchListener(WebViewBridge dispatcher, ProcessorInfo chain, EvalContext context, EventItem callback, List handlers) {
        this.dispatcher = dispatcher;
        this.chain = chain;
        this.context = context;
        this.callback = callback;
        this.handlers = handlers;
    }

    @Override
    public boolean onTouch(TouchListenerWrapper wrapper, View view, MotionEvent event) {
        return chain.evaluate(context, context.root, callback, WebViewBridge.buildArgs(dispatcher, handlers, new Object[] { this, wrapper, view, event })).getBoolean();
    }
}
