package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ImpressionListenerRemover2 implements ResultExtractor {
    @Override
    public final Object call(ArrayList arrayList, Headers.Builder b) {
        LevelPlayImpressionDataListener listener = (LevelPlayImpressionDataListener) arrayList.get(0);
        LevelPlay.removeImpressionDataListener(listener);
        return null;
    }
}
