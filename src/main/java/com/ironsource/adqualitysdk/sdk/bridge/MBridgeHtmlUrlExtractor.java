package com.ironsource.adqualitysdk.sdk.bridge;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

import okhttp3.Headers;

public final class MBridgeHtmlUrlExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        // The first element is a CampaignEx object
        return ((CampaignEx) arrayList.get(0)).getHtmlUrl();
    }
}
