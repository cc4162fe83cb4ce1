package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;

import java.util.ArrayList;

import okhttp3.Headers;

public final class RewardedItemExtractor implements ResultExtractor {

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ResultExtractor
    public Object call(ArrayList args, Headers.Builder headers) {
        return ((RewardedAd) BaseCommand.getArg(args, 0, RewardedAd.class)).getRewardItem();
    }
}
