package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.ArrayList;

import okhttp3.Headers;

public final class RewardedListenerGetter implements ResultExtractor{

    @Override
    public final Object call(ArrayList arguments, Headers.Builder companionTracker) {
        RewardedVideoAd adView = (RewardedVideoAd) BaseCommand.castArgument(arguments, 0, RewardedVideoAd.class);
        return adView.getRewardedVideoAdListener();
    }
}
