package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class ListTask extends EventListener2 {
    public final List pendingTasks;
    public final ProcessorInfo chain;
    public final EvalContext context;
    public final EventItem callback;

    public ListTask(List pendingTasks, ProcessorInfo chain, EvalContext context, EventItem callback) {
        this.pendingTasks = pendingTasks;
        this.chain = chain;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void execute() {
        // the task itself is the first argument while the chain runs
        pendingTasks.add(0, this);
        chain.evaluate(context, context.root, callback, pendingTasks);
        pendingTasks.remove(0);
    }
}
