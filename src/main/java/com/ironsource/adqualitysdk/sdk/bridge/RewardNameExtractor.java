package com.ironsource.adqualitysdk.sdk.bridge;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;

import java.util.ArrayList;

import okhttp3.Headers;

public final class RewardNameExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList args,
                             Headers.Builder headersBuilder) {
        return ((PAGRewardItem) args.get(0)).getRewardName();
    }
}
