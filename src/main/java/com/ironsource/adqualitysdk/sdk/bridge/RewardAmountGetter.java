package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.reward.RewardItem;

import java.util.ArrayList;

import okhttp3.Headers;

public final class RewardAmountGetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        return ((RewardItem) StringUtils.stringCastArg(arrayList, 0, RewardItem.class)).getAmount();
    }
}
