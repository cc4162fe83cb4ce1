package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;

import java.util.ArrayList;

import okhttp3.Headers;

public final class RewardItemExtractor implements ResultExtractor {
    @Override // com.ironsource.adqualitysdk.sdk.bridge.ResultExtractor
    public final Object call(ArrayList arrayList, Headers.Builder headers$Builder) {
        return ((RewardedInterstitialAd) BaseCommand.getArgument(arrayList, 0, RewardedInterstitialAd.class)).getRewardItem();
    }
}
