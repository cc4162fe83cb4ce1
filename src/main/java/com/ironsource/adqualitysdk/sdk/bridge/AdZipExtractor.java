package com.ironsource.adqualitysdk.sdk.bridge;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdZipExtractor implements ResultExtractor {

  @Override
  public Object call(ArrayList args, Headers.Builder queryParams) {
    CampaignEx campaignEx = (CampaignEx) args.get(0);
    return campaignEx.getAdZip();
  }
}
