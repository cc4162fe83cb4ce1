package com.ironsource.adqualitysdk.sdk.bridge;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;

import java.util.ArrayList;

import okhttp3.Headers;

public final class RewardAmountExtractor2 implements ResultExtractor {
    @Override
    public final Object call(ArrayList args,
                             Headers.Builder headersBuilder) {
        return ((PAGRewardItem) args.get(0)).getRewardAmount();
    }
}
