package com.ironsource.adqualitysdk.sdk.bridge;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ImageUrlExtractor3 implements ResultExtractor {
    @Override
    public final Object call(ArrayList signature, Headers.Builder platformCommand) {
        return ((CampaignEx) signature.get(0)).getImageUrl();
    }
}
