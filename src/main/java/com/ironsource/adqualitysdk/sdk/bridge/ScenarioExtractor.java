package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.ad.VastParsingResult;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ScenarioExtractor implements ResultExtractor
{
    @Override
    public final Object call(ArrayList paramArrayList, Headers.Builder builder)
    {
        return ((VastParsingResult)paramArrayList.get(0)).vastScenario;
    }
}
