package com.ironsource.adqualitysdk.sdk.bridge;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

import okhttp3.Headers;

public final class BannerHtmlExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder unused) {
        return ((CampaignEx) arrayList.get(0)).getBannerHtml();
    }
}
