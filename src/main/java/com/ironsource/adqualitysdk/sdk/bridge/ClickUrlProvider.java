package com.ironsource.adqualitysdk.sdk.bridge;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ClickUrlProvider implements ResultExtractor {

    @Override
    public final Object call(ArrayList args, Headers.Builder en) {
        CampaignEx campaign = (CampaignEx) args.get(0);
        return campaign.getClickURL();
    }
}
