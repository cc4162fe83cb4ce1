package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class NetworkRequestError extends NestedStackTraceError {
    private static String append(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(str2);
        BaseCommand.appendWithDecrypted("", "", str, sb);
        return BaseCommand.buildDecrypted(sb, "", "");
    }

    @Override
    public final String getType() {
        return StringFog.decrypt("", "");
    }

    public NetworkRequestError(EventItem eventItem, EvalContext classNameRegistry, String str, String str2) {
        super(eventItem, classNameRegistry, append(str, str2), null);
    }
}
