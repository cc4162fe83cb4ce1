package com.ironsource.adqualitysdk.sdk.bridge;

import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;

import java.util.ArrayList;

import okhttp3.Headers;

public final class RewardedListenerSetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder servers) {
        ((OguryRewardedAd) args.get(0)).setListener((OguryRewardedAdListener) args.get(1));
        return null;
    }
}
