package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import okhttp3.Headers;

public final class MultiCall implements ResultExtractor {

    public final int classId;

    public final EventPayload target;

    public MultiCall(EventPayload entry, int classId) {
        this.classId = classId;
        this.target = entry;
    }

    @Override
    public final Object call(ArrayList args, Headers.Builder headers) {
        final EventPayload target = this.target;
        switch (classId) {
            case 0:
                String name = (String) args.get(0);
                return target.loadClass(name, false);

            case 1:
                return target.name != null;

            default:
                return target.name = (String) BaseCommand.getArg(args, 0, String.class);
        }
    }
}
