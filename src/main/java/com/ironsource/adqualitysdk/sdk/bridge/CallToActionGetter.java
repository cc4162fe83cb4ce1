package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

import okhttp3.Headers;

public final class CallToActionGetter implements ResultExtractor {
    @Override
    public Object call(ArrayList args, Headers.Builder objects) {
        return ((NativeContentAdView) BaseCommand.getArg(args, 0, NativeContentAdView.class)).getCallToActionView();
    }
}
