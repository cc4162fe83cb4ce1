package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.inneractive.sdk.external.ImpressionData;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdvertiserDomainExtractor2 implements ResultExtractor {

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ResultExtractor
    public Object call(ArrayList args, Headers.Builder headers) {
        return ((ImpressionData) args.get(0)).getAdvertiserDomain();
    }
}
