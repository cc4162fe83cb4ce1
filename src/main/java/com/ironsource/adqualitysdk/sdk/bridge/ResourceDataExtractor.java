package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.vast.model.VastCompanionScenario;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ResourceDataExtractor
        implements ResultExtractor
{
    @Override
    public final Object call(ArrayList paramArrayList, Headers.Builder builder)
    {
        return ((VastCompanionScenario)paramArrayList.get(0)).resourceData;
    }
}
