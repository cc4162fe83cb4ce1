package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdPricePoints implements ResultExtractor {

    @Override
    public final Object call(ArrayList args, Headers.Builder target) {
        return ((DTBAdResponse) args.get(0)).getPricePoints((DTBAdSize) args.get(1));
    }
}
