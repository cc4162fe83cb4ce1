package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

import okhttp3.Headers;

public final class CampaignIdExtractor2 implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        return ((ImpressionData) arrayList.get(0)).getCampaignId();
    }
}
