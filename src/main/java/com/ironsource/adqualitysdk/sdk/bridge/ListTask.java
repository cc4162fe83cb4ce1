package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class ListTask extends EventListener2 {
    public final List pendingTasks;
    public final ChainNode chain;
    public final EvalContext context;
    public final ExecutionContext callback;

    public ListTask(List pendingTasks, ChainNode chain, EvalContext context, ExecutionContext callback) {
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
