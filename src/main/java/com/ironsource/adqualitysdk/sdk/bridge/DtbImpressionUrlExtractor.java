/*
 * Handler that returns the Amazon bid's impression URL. The scripts must pass a DTBAdResponse as
 * the first argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

import okhttp3.Headers;

public final class DtbImpressionUrlExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder unused) {
        return ((DTBAdResponse) args.get(0)).getImpressionUrl();
    }
}
