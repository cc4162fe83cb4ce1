package com.ironsource.adqualitysdk.sdk.bridge;

import com.mbridge.msdk.out.RewardInfo;

import java.util.ArrayList;

import okhttp3.Headers;

public final class RewardCompletionCheck implements ResultExtractor {
    @Override
    public final Object call(ArrayList executionContext, Headers.Builder interceptor) {
        return ((RewardInfo) executionContext.get(0)).isCompleteView();
    }
}
