package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

import okhttp3.Headers;

public final class GetAdAssetHandler implements ResultExtractor {
  @Override
  public final Object call(final ArrayList args, final Headers.Builder parseHeaders) {
    return ((Ad) args.get(0)).getAsset((String) args.get(1));
  }
}
