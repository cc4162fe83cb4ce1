package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdUnitIdExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList list, Headers.Builder headersBuilder) {
        return ((PublisherAdView) BaseCommand.getArg(list, 0, PublisherAdView.class)).getAdUnitId();
    }
}
