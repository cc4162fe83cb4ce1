package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import okhttp3.Headers;

public final class CallToActionExtractor implements ResultExtractor {

  @Override
  public Object call(ArrayList args, Headers.Builder queryParams) {
    UnifiedNativeAdView adView = (UnifiedNativeAdView) BaseCommand.getArg(args, 0, UnifiedNativeAdView.class);
    return adView.getCallToActionView();
  }
}
