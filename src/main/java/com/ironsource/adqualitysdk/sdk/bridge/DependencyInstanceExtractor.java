package com.ironsource.adqualitysdk.sdk.bridge;

import com.hyprmx.android.sdk.core.DependencyHolder;

import java.util.ArrayList;

import okhttp3.Headers;

public final class DependencyInstanceExtractor
    implements ResultExtractor
{
    @Override
    public final Object call(ArrayList arraylist, Headers.Builder builder)
    {
        return DependencyHolder.INSTANCE;
    }
}
