package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class ActionReceiver extends BroadcastReceiver {

    public final WebViewBridge dispatcher;
    public final boolean async;
    public final ProcessorInfo chain;
    public final EvalContext link;
    public final EventItem context;
    public final List interceptors;

    public ActionReceiver(
            WebViewBridge dispatcher,
            ProcessorInfo chain,
            EventItem context,
            EvalContext link,
            List interceptors,
            boolean async
    ) {
        this.dispatcher = dispatcher;
        this.async = async;
        this.chain = chain;
        this.link = link;
        this.context = context;
        this.interceptors = interceptors;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        EventItem ctx = this.context;
        ProcessorInfo node = chain;
        try {
            if (async) {
                EvalContext link = this.link;
                WebViewBridge dispatcher = this.dispatcher;
                List list = interceptors;
                Object[] objArr = {ActionReceiver.this, context, intent};
                ArrayList args = WebViewBridge.buildArgs(dispatcher, list, objArr);
                node.evaluate(link, link.root, ctx, args);
                return;
            }
            TaskExecutor.submit(new ReceiveRunnable(ActionReceiver.this, context, intent));
        } catch (Throwable e) {
            StringUtils.logError(ctx.buildKey(), StringFog.decrypt("", "") + node.name, e, false);
        }
    }
}
