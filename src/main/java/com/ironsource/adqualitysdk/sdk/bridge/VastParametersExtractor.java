package com.ironsource.adqualitysdk.sdk.bridge;

import com.hyprmx.android.sdk.model.PreloadedVastData;

import java.util.ArrayList;

import okhttp3.Headers;

public final class VastParametersExtractor
    implements ResultExtractor
{
    @Override
    public final Object call(ArrayList arraylist, Headers.Builder builder)
    {
        return ((PreloadedVastData)arraylist.get(0)).getParameters();
    }
}
