package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ImpressionListenerRegisterCall implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder builder) {
        LevelPlayImpressionDataListener listener = (LevelPlayImpressionDataListener) args.get(0);
        LevelPlay.addImpressionDataListener(listener);
        return null;
    }
}
