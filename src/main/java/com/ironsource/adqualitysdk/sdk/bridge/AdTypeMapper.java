package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.internal.Constants;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import okhttp3.Headers;

public final class AdTypeMapper implements ResultExtractor {
    @Override
    public final Object call(ArrayList args,
                             Headers.Builder headersBuilder) {
        Constants.AdType adType;
        String integrationType = (String) args.get(0);
        if (integrationType.equals(StringFog.decrypt("", ""))) {
            adType = Constants.AdType.INTERSTITIAL;
        } else if (integrationType.equals(StringFog.decrypt("", ""))) {
            adType = Constants.AdType.REWARDED;
        } else if (integrationType.equals(StringFog.decrypt("", ""))) {
            adType = Constants.AdType.BANNER;
        } else if (integrationType.equals(StringFog.decrypt("", ""))) {
            adType = Constants.AdType.UNKNOWN;
        } else {
            adType = null;
        }
        return adType;
    }
}
