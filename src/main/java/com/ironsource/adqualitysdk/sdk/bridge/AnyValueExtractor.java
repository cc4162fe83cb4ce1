package com.ironsource.adqualitysdk.sdk.bridge;

import com.explorestack.protobuf.Any;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AnyValueExtractor implements ResultExtractor {

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ResultExtractor
    public Object call(ArrayList args, Headers.Builder headers) {
        return ((Any) args.get(0)).getValue();
    }
}
