package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;

import java.util.ArrayList;

import okhttp3.Headers;

public final class RewardedInterstitialMetadataExtractor implements ResultExtractor {

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ResultExtractor
    public Object call(ArrayList args, Headers.Builder headers) {
        return ((RewardedInterstitialAd) BaseCommand.getArg(args, 0, RewardedInterstitialAd.class)).getAdMetadata();
    }
}
