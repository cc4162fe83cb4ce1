package com.ironsource.adqualitysdk.sdk.bridge;

import com.five_corp.ad.FiveAdInterface;

import java.util.ArrayList;

import okhttp3.Headers;

public final class FiveAdTagGetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        return ((FiveAdInterface) arrayList.get(0)).getFiveAdTag();
    }
}
