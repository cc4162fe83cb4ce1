package com.ironsource.adqualitysdk.sdk.bridge;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdTypeExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList list, Headers.Builder headersBuilder) {
        return ((CampaignEx) list.get(0)).getAdType();
    }
}
