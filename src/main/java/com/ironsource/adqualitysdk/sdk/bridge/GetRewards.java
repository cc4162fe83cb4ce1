package com.ironsource.adqualitysdk.sdk.bridge;

import com.inmobi.media.ads.network.common.model.Ad;

import java.util.ArrayList;

import okhttp3.Headers;

public final class GetRewards implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder headers) {
        Ad ad = (Ad) args.get(0);
        return ad.getRewards();
    }
}
