package com.ironsource.adqualitysdk.sdk.bridge;

import com.inmobi.ads.AdUnit;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import okhttp3.Headers;

/**
 * Resolves an AdMarkupType constant from a string value.
 */
public final class AdMarkupResolver implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder context) {
        String value = (String) args.get(0);
        int hashCode = value.hashCode();
        if (hashCode == 556003820
                && value.equals(StringFog.decrypt("", ""))) {
            return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_HTML;
        }
        if (hashCode == 556062505
                && value.equals(StringFog.decrypt("", ""))) {
            return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_JSON;
        }
        if (hashCode == 1382961856
                && value.equals(StringFog.decrypt("", ""))) {
            return AdUnit.AdMarkupType.AD_MARKUP_TYPE_UNKNOWN;
        }
        return null;
    }
}
