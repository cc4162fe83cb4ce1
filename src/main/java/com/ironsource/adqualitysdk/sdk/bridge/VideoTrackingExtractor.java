package com.ironsource.adqualitysdk.sdk.bridge;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

import okhttp3.Headers;

public final class VideoTrackingExtractor implements ResultExtractor {
    @Override // com.ironsource.adqualitysdk.sdk.bridge.ResultExtractor
    public final Object call(ArrayList arrayList, Headers.Builder headers$Builder) {
        return ((CampaignEx) arrayList.get(0)).getNativeVideoTrackingString();
    }
}
