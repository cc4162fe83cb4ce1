package com.ironsource.adqualitysdk.sdk.bridge;

public final class AppendKeyTask extends EventListener2 {

    public final WorkItem info;
    public final ParamsHolder event;

    public AppendKeyTask(WorkItem workItem, ParamsHolder event) {
        super();
        this.info = workItem;
        this.event = event;
    }

    @Override
    public final void execute() {
        WorkItem item = this.info;
        item.builder.remove(item.key + this.event.id);
    }
}
