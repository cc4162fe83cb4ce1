package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.Headers;

public final class BridgeCallFactory implements ResultExtractor {
    public final int classId;
    public final EventPayload owner;

    public BridgeCallFactory(EventPayload owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final Object call(ArrayList variables, Headers.Builder scope) {
        switch (classId) {
            case 0:
                ThreadPoolExecutor executor = (ThreadPoolExecutor) variables.get(0);
                return new TrackingExecutor(owner, executor, scope);
            default:
                HashMap map = (HashMap) variables.get(0);
                return new InterceptingMap(owner, map, scope);
        }
    }
}
