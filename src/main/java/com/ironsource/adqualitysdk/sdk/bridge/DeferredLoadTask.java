package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

public final class DeferredLoadTask extends EventListener2 {
    public final AdCallback2 callback;
    public final Context context;
    public final boolean isDebug;
    public final boolean isForced;
    public final boolean isLimited;
    public final String placement;

    public DeferredLoadTask(AdCallback2 callback, boolean forced, Context context, boolean debug, String placement, boolean limited) {
        this.callback = callback;
        this.isForced = forced;
        this.context = context;
        this.isDebug = debug;
        this.placement = placement;
        this.isLimited = limited;
    }

    @Override
    public final void execute() {
        TaskExecutor.execute(new InitTask2(this));
    }
}
