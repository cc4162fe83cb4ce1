package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.richmedia.ad.RichMediaAdObject;

import java.util.ArrayList;

import okhttp3.Headers;

public final class RichMediaContentExtractor
    implements ResultExtractor
{
    @Override
    public final Object call(ArrayList arraylist, Headers.Builder builder)
    {
        return ((RichMediaAdObject)arraylist.get(0)).getContent();
    }
}
