package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

public final class EmptyListCallbackTask extends EventListener2 {
    public final JsonParseTask parent;

    public EmptyListCallbackTask(JsonParseTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        parent.callback.onResult(new ArrayList());
    }
}
