package com.ironsource.adqualitysdk.sdk.bridge;

import com.explorestack.protobuf.ByteString;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ByteStringToStringExtractor implements ResultExtractor {

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ResultExtractor
    public Object call(ArrayList args, Headers.Builder headers) {
        return ((ByteString) args.get(0)).toStringUtf8();
    }
}
