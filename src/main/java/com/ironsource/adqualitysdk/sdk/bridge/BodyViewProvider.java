package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

import okhttp3.Headers;

public final class BodyViewProvider implements ResultExtractor {

    @Override
    public final Object call(ArrayList args, Headers.Builder en) {
        NativeAppInstallAdView self = (NativeAppInstallAdView)BaseCommand.getArg(args, 0, NativeAppInstallAdView.class);
        return self.getBodyView();
    }
}
