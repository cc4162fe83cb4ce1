package com.ironsource.adqualitysdk.sdk.bridge;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ImageUrlExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        CampaignEx campaignEx = (CampaignEx) arrayList.get(0);
        return campaignEx.getImageUrl();
    }
}
