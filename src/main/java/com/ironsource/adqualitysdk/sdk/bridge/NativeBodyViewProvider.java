package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

import okhttp3.Headers;

public final class NativeBodyViewProvider implements ResultExtractor {

    @Override
    public final Object call(ArrayList args, Headers.Builder callback) {
        NativeContentAdView v = (NativeContentAdView) BaseCommand.argAt(args, 0, NativeContentAdView.class);
        return v.getBodyView();
    }
}
