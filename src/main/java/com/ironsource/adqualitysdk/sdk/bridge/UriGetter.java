package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.ArrayList;

import okhttp3.Headers;

public final class UriGetter implements ResultExtractor {
    @Override
    public Object call(ArrayList args, Headers.Builder objects) {
        return ((VastBeacon) args.get(0)).uri;
    }
}
