package com.ironsource.adqualitysdk.sdk.bridge;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

import okhttp3.Headers;

public final class VideoUrlEncodeHandler implements ResultExtractor {
    public VideoUrlEncodeHandler() {
    }

    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        return ((CampaignEx) arrayList.get(0)).getVideoUrlEncode();
    }
}
