package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

public final class ResultDeliverTask extends EventListener2 {
    public final JsonParseTask parent;
    public final ArrayList results;

    public ResultDeliverTask(JsonParseTask parent, ArrayList results) {
        this.parent = parent;
        this.results = results;
    }

    @Override
    public final void execute() {
        parent.callback.onResult(results);
    }
}
