package com.ironsource.adqualitysdk.sdk.bridge;

import com.five_corp.ad.FiveAdCustomLayout;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdvertiserNameProvider implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder context) {
        return ((FiveAdCustomLayout) args.get(0)).getAdvertiserName();
    }
}
