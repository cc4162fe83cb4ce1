package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

import okhttp3.Headers;

/**
 * Extracts the registered ad listener from the ad view.
 */
public final class AdListenerExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder context) {
        PublisherAdView view = (PublisherAdView)StringUtils.cast(args, 0, PublisherAdView.class);
        return view.getAdListener();
    }
}
