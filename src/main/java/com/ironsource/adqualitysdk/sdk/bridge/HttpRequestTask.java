package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class HttpRequestTask extends BaseErrorReport {

    public HttpRequestTask(String str, String str2, String str3, int i, String str4) {
        super(str4, new ErrorReport(i, str, str2, str3), null);
    }

    public HttpRequestTask(String str, String str2, String str3, int i, String str4, ConfigException configException) {
        super(str4, new ErrorReport(i, str, str2, str3), configException);
    }

    @Override
    public final String getType() {
        return StringFog.decrypt("", "");
    }

}
