package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.internal.model.AdPayload;

import java.util.ArrayList;

import okhttp3.Headers;

public final class CampaignExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList list, Headers.Builder builder) {
        return ((AdPayload.AdUnit)list.get(0)).getCampaign();
    }
}
