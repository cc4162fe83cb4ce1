package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.VideoAd;

import okhttp3.Headers;

public final class IsRewardedGetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList values, Headers.Builder headersBuilder) {
        return ((VideoAd)values.get(0)).isRewarded();
    }
}
