package com.ironsource.adqualitysdk.sdk.bridge;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdDisplayExtractor implements ResultExtractor {

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ResultExtractor
    public Object call(ArrayList args, Headers.Builder headers) {
        return ((Ad) args.get(0)).getDisplay();
    }
}
