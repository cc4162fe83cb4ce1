package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import okhttp3.Headers;

public final class UnitDisplayTypeParser implements ResultExtractor {

    @Override // com.ironsource.adqualitysdk.sdk.bridge.ResultExtractor
    public Object call(ArrayList args, Headers.Builder headers) {
        UnitDisplayType unitDisplayType;
        String format = (String) args.get(0);
        char c = 65535;
        switch (format.hashCode()) {
            case -2032180703:
                if (format.equals(StringFog.decrypt("", ""))) {
                    c = 0;
                    break;
                }
                break;
            case -1841345251:
                if (format.equals(StringFog.decrypt("", ""))) {
                    c = 1;
                    break;
                }
                break;
            case -1372958932:
                if (format.equals(StringFog.decrypt("", ""))) {
                    c = 2;
                    break;
                }
                break;
            case -1201514634:
                if (format.equals(StringFog.decrypt("", ""))) {
                    c = 3;
                    break;
                }
                break;
            case -77725029:
                if (format.equals(StringFog.decrypt("", ""))) {
                    c = 4;
                    break;
                }
                break;
            case 73622449:
                if (format.equals(StringFog.decrypt("", ""))) {
                    c = 5;
                    break;
                }
                break;
            case 543046670:
                if (format.equals(StringFog.decrypt("", ""))) {
                    c = 6;
                    break;
                }
                break;
            case 1951953708:
                if (format.equals(StringFog.decrypt("", ""))) {
                    c = 7;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                unitDisplayType = UnitDisplayType.DEFAULT;
                break;
            case 1:
                unitDisplayType = UnitDisplayType.SQUARE;
                break;
            case 2:
                unitDisplayType = UnitDisplayType.INTERSTITIAL;
                break;
            case 3:
                unitDisplayType = UnitDisplayType.VERTICAL;
                break;
            case 4:
                unitDisplayType = UnitDisplayType.LANDSCAPE;
                break;
            case 5:
                unitDisplayType = UnitDisplayType.MRECT;
                break;
            case 6:
                unitDisplayType = UnitDisplayType.REWARDED;
                break;
            case 7:
                unitDisplayType = UnitDisplayType.BANNER;
                break;
            default:
                unitDisplayType = null;
                break;
        }
        return unitDisplayType;
    }
}
