package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ResponseInfoExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder session) {
        return ((RewardedInterstitialAd) BaseCommand.argument(args, 0, RewardedInterstitialAd.class)).getResponseInfo();
    }
}
