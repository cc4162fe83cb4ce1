package com.ironsource.adqualitysdk.sdk.bridge;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

import okhttp3.Headers;

public final class SetInterstitialAdListenerHandler implements ResultExtractor {
  @Override
  public final Object call(final ArrayList args, final Headers.Builder parseHeaders) {
    ((InterstitialAd) args.get(0)).setAdListener((InterstitialAdListener) args.get(1));
    return null;
  }
}
