package com.ironsource.adqualitysdk.sdk.bridge;

import com.hyprmx.android.sdk.api.data.Ad;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdTypeExtractor2
    implements ResultExtractor
{
    @Override
    public final Object call(ArrayList arraylist, Headers.Builder builder)
    {
        return ((Ad)arraylist.get(0)).type;
    }
}
