package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

import okhttp3.Headers;

public final class DemandSourceExtractor
    implements ResultExtractor
{
    @Override
    public final Object call(ArrayList arraylist, Headers.Builder builder)
    {
        return ((ImpressionData)arraylist.get(0)).getDemandSource();
    }
}
