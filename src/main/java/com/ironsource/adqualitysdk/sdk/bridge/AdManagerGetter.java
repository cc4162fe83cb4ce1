package com.ironsource.adqualitysdk.sdk.bridge;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdManagerGetter implements ResultExtractor
{
    @Override
    public final Object call(ArrayList paramArrayList, Headers.Builder builder)
    {
        return GDTAdSdk.getGDTAdManger();
    }
}
