package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.reward.RewardItem;

import java.util.ArrayList;

import okhttp3.Headers;

public final class RewardItemTypeHandler implements ResultExtractor {
    public RewardItemTypeHandler() {
    }

    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        return BaseCommand.getArg(arrayList, 0, RewardItem.class).getType();
    }
}
