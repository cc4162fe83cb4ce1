package com.ironsource.adqualitysdk.sdk.bridge;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

import okhttp3.Headers;

public final class PackageNameExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder session) {
        return ((CampaignEx) args.get(0)).getPackageName();
    }
}
