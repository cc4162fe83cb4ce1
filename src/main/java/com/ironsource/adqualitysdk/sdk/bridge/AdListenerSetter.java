package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

import okhttp3.Headers;

/**
 * Sets AdListener on the underlying ad view.
 */
public final class AdListenerSetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder context) {
        PublisherAdView view = (PublisherAdView) StringUtils.cast(args, 0, PublisherAdView.class);
        AdListener delegate = (AdListener) StringUtils.cast(args, 1, AdListener.class);
        view.setAdListener(delegate);
        return null;
    }
}
