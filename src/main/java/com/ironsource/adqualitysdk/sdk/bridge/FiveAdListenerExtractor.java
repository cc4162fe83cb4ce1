package com.ironsource.adqualitysdk.sdk.bridge;

import com.five_corp.ad.FiveAdInterface;

import java.util.ArrayList;

import okhttp3.Headers;

public final class FiveAdListenerExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        // The first element is a FiveAdInterface object
        return ((FiveAdInterface) arrayList.get(0)).getListener();
    }
}
