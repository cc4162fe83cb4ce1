package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.warren.model.Advertisement;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdvertisementMarketIdFunction implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder ctx) {
        return ((Advertisement) args.get(0)).getAdMarketId();
    }
}
