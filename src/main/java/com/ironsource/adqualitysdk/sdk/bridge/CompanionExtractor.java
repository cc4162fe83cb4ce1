package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.vast.model.VastScenario;

import java.util.ArrayList;

import okhttp3.Headers;

public final class CompanionExtractor
        implements ResultExtractor
{
    @Override
    public final Object call(ArrayList paramArrayList, Headers.Builder builder)
    {
        return ((VastScenario)paramArrayList.get(0)).vastCompanionScenario;
    }
}
