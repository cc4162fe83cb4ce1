package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.mediation.impression.LevelPlayImpressionData;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ImpressionAllDataCall implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder builder) {
        LevelPlayImpressionData data = (LevelPlayImpressionData) args.get(0);
        return data.getAllData();
    }
}
