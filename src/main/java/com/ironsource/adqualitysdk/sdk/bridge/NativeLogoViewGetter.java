package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

import okhttp3.Headers;

public final class NativeLogoViewGetter implements ResultExtractor{

    @Override
    public final Object call(ArrayList arguments, Headers.Builder companionTracker) {
        NativeContentAdView adView = (NativeContentAdView) BaseCommand.castArgument(arguments, 0, NativeContentAdView.class);
        return adView.getLogoView();
    }
}
