package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;

import java.util.ArrayList;

import okhttp3.Headers;

public final class RewardedResponseInfoExtractor implements ResultExtractor {
    @Override // com.ironsource.adqualitysdk.sdk.bridge.ResultExtractor
    public final Object call(ArrayList arrayList, Headers.Builder headers$Builder) {
        return ((RewardedAd) BaseCommand.getArgument(arrayList, 0, RewardedAd.class)).getResponseInfo();
    }
}
