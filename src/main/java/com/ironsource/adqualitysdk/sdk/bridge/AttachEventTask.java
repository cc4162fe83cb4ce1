package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

public final class AttachEventTask extends EventListener2 {
    public final AdViewAttachListener invoker;
    public final ProcessorInfo tracker;
    public final ArrayList args;

    public AttachEventTask(AdViewAttachListener listener, ProcessorInfo tracker, ArrayList args) {
        super();
        this.invoker = listener;
        this.tracker = tracker;
        this.args = args;
    }

    @Override
    public final void execute() {
        EvalContext session = this.invoker.session;
        EventItem adUnit = this.invoker.adUnit;
        tracker.evaluate(session, session.root, adUnit, args);
    }

}
