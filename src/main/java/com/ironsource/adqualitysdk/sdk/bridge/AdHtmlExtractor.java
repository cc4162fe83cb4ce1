package com.ironsource.adqualitysdk.sdk.bridge;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdHtmlExtractor
    implements ResultExtractor
{
    @Override
    public final Object call(ArrayList arraylist, Headers.Builder builder)
    {
        return ((CampaignEx)arraylist.get(0)).getAdHtml();
    }
}
