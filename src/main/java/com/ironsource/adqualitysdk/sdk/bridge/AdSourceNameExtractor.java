package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.libraries.ads.mobile.sdk.common.AdSourceResponseInfo;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdSourceNameExtractor implements ResultExtractor {

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ResultExtractor
    public Object call(ArrayList args, Headers.Builder headers) {
        return ((AdSourceResponseInfo) BaseCommand.getArg(args, 0, AdSourceResponseInfo.class)).getName();
    }
}
