package com.ironsource.adqualitysdk.sdk.bridge;

import com.hyprmx.android.sdk.api.data.OfferCacheEntity;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ClickThroughUrlExtractor2
    implements ResultExtractor
{
    @Override
    public final Object call(ArrayList arraylist, Headers.Builder builder)
    {
        return ((OfferCacheEntity)arraylist.get(0)).clickThroughUrl;
    }
}
