package com.ironsource.adqualitysdk.sdk.bridge;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.ArrayList;

import okhttp3.Headers;

public final class RewardAdTypeGetter implements ResultExtractor {
    @Override
    public Object call(ArrayList args, Headers.Builder objects) {
        return ((RewardVideoAD) args.get(0)).getRewardAdType();
    }
}
