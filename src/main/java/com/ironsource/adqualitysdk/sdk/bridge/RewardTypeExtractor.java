package com.ironsource.adqualitysdk.sdk.bridge;

import com.yandex.mobile.ads.rewarded.Reward;

import java.util.ArrayList;

import okhttp3.Headers;

public final class RewardTypeExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList list, Headers.Builder builder) {
        return ((Reward)list.get(0)).getType();
    }
}
