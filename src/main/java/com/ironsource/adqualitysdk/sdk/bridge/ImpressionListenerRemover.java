package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

import java.util.ArrayList;

import okhttp3.Headers;

public final class ImpressionListenerRemover implements ResultExtractor {

    @Override
    public final Object call(ArrayList args, Headers.Builder target) {
        IronSource.removeImpressionDataListener((ImpressionDataListener) args.get(0));
        return null;
    }
}
