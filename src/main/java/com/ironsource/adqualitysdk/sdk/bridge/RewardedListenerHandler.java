package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.rewarded.RewardedListener;

import java.util.ArrayList;

import okhttp3.Headers;

public final class RewardedListenerHandler implements ResultExtractor {
    public RewardedListenerHandler() {
    }

    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        Rewarded.setRewardedListener((RewardedListener) arrayList.get(0));
        return null;
    }
}
