package com.ironsource.adqualitysdk.sdk.bridge;

import com.my.target.ads.Reward;

import java.util.ArrayList;

import okhttp3.Headers;

public final class RewardTypeExtractor2 implements ResultExtractor
{
    @Override
    public final Object call(ArrayList paramArrayList, Headers.Builder builder)
    {
        return ((Reward)paramArrayList.get(0)).type;
    }
}
