package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

public final class DispatchTask2 implements Task3 {
    public final ProcessorInfo handler;
    public final EvalContext frame;
    public final ArrayList list;
    public final EventItem request;

    public DispatchTask2(ArrayList list, ProcessorInfo handler, EvalContext frame, EventItem request) {
        this.list = list;
        this.handler = handler;
        this.frame = frame;
        this.request = request;
    }

    @Override
    public final void run() {
        final ArrayList chain = this.list;
        chain.add(0, this);

        final EvalContext frame = this.frame;
        handler.evaluate(frame, frame.root, request, chain);

        chain.remove(0);
    }
}
