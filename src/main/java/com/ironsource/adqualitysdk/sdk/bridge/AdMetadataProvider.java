package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdMetadataProvider implements ResultExtractor {

    @Override
    public final Object call(ArrayList args, Headers.Builder en) {
        RewardedVideoAd self = (RewardedVideoAd)BaseCommand.getArg(args, 0, RewardedVideoAd.class);
        return self.getAdMetadata();
    }
}
