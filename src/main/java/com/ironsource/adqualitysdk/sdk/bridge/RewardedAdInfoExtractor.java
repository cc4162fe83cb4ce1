package com.ironsource.adqualitysdk.sdk.bridge;

import com.yandex.mobile.ads.rewarded.RewardedAd;

import java.util.ArrayList;

import okhttp3.Headers;

public final class RewardedAdInfoExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList list, Headers.Builder builder) {
        return ((RewardedAd)list.get(0)).getInfo();
    }
}
