package com.ironsource.adqualitysdk.sdk.bridge;

import com.mbridge.msdk.out.RewardInfo;

import java.util.ArrayList;

import okhttp3.Headers;

public final class RewardNameExtractor2 implements ResultExtractor {

    @Override
    public final Object call(ArrayList input, Headers.Builder response) {
        return ((RewardInfo) input.get(0)).getRewardName();
    }

}
