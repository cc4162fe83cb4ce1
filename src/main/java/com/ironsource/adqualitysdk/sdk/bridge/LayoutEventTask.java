package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

public final class LayoutEventTask extends EventListener2 {
    public final AdViewLayoutListener listener;
    public final ArrayList args;

    public LayoutEventTask(AdViewLayoutListener delegate, ArrayList args) {
        super();
        this.listener = delegate;
        this.args = args;
    }

    @Override
    public final void execute() {
        ProcessorInfo delegate = this.listener.layoutTracker;
        EvalContext session = this.listener.session;
        EventItem adUnit = this.listener.adUnit;
        delegate.evaluate(session, session.root, adUnit, this.args);
    }
}
