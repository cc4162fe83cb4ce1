package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.internal.model.Placement;

import java.util.ArrayList;

import okhttp3.Headers;

public final class RewardedVideoExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList list, Headers.Builder builder) {
        return ((Placement)list.get(0)).isRewardedVideo();
    }
}
