package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

import okhttp3.Headers;

public final class GetCallToActionViewHandler implements ResultExtractor {
  @Override
  public final Object call(final ArrayList args, final Headers.Builder parseHeaders) {
    return ((NativeAppInstallAdView) BaseCommand.getArg(args, 0, NativeAppInstallAdView.class)).getCallToActionView();
  }
}
