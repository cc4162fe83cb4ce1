package com.ironsource.adqualitysdk.sdk.bridge;

import io.bidmachine.rewarded.RewardedAd;
import io.bidmachine.rewarded.RewardedListener;

import java.util.ArrayList;

import okhttp3.Headers;

public final class RewardedListenerSetter2 implements ResultExtractor {
    @Override
    public final Object call(final ArrayList args, final Headers.Builder builder) {
        final RewardedAd rewardedAd = (RewardedAd)args.get(0);
        final RewardedListener listener = (RewardedListener)args.get(1);
        rewardedAd.setListener(listener);
        return null;
    }
}
