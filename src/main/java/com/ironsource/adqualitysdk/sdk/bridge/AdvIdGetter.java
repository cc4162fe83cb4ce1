package com.ironsource.adqualitysdk.sdk.bridge;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdvIdGetter implements ResultExtractor {
    @Override
    public Object call(ArrayList args, Headers.Builder objects) {
        return ((CampaignEx) args.get(0)).getAdvId();
    }
}
