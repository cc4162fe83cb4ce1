package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class TaskWithMessage extends NestedStackTraceError {
    private static String buildMessage(String request, String description) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringFog.decrypt("", "")).append(request);
        builder.append(StringFog.decrypt("", "")).append(description);
        return builder.toString();
    }

    @Override
    public final String getType() {
        return StringFog.decrypt("", "");
    }

    public TaskWithMessage(EventItem module, EvalContext request, String methodName, String json) {
        super(module, request, buildMessage(methodName, json), null);
    }
}
