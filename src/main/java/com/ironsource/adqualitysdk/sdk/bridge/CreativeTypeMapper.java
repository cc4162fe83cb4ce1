package com.ironsource.adqualitysdk.sdk.bridge;

import com.inmobi.ads.AdUnit;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import okhttp3.Headers;

public final class CreativeTypeMapper implements ResultExtractor {

  @Override
  public Object call(ArrayList args, Headers.Builder queryParams) {
    final String source = (String) args.get(0);
    final AdUnit.AdCreativeType creativeType;
    // the hash check comes before each key is decrypted and compared
    final int hash = source.hashCode();
    if (hash == 235669401
        && source.equals(StringFog.decrypt("", ""))) {
      creativeType = AdUnit.AdCreativeType.AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN;
    } else if (hash == -1357644918
        && source.equals(StringFog.decrypt("", ""))) {
      creativeType = AdUnit.AdCreativeType.AD_CREATIVE_TYPE_VIDEO;
    } else if (hash == -2102692847
        && source.equals(StringFog.decrypt("", ""))) {
      creativeType = AdUnit.AdCreativeType.AD_CREATIVE_TYPE_DISPLAY;
    } else {
      creativeType = null;
    }
    return creativeType;
  }
}
