package com.ironsource.adqualitysdk.sdk.bridge;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

import okhttp3.Headers;

public final class GetAdTypeHandler implements ResultExtractor {
  @Override
  public final Object call(final ArrayList args, final Headers.Builder parseHeaders) {
    return ((CampaignEx) args.get(0)).getAdType();
  }
}
