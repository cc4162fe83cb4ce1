package com.ironsource.adqualitysdk.sdk.bridge;

import com.hyprmx.android.sdk.placement.PlacementType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import okhttp3.Headers;

public final class PlacementTypeParser
    implements ResultExtractor
{
    // Maps a placement type name to the matching HyprMX enum value, or null if none matches.
    @Override
    public final Object call(ArrayList arraylist, Headers.Builder builder)
    {
        String name = (String)arraylist.get(0);
        int hashCode = name.hashCode();
        if (hashCode != -1617199657) {
            if (hashCode != -1372958932) {
                if (hashCode != -65580248) {
                    if (hashCode == 543046670 && name.equals(StringFog.decrypt("", ""))) {
                        return PlacementType.REWARDED;
                    }
                } else if (name.equals(StringFog.decrypt("", ""))) {
                    return PlacementType.NOT_INITIALIZED;
                }
            } else if (name.equals(StringFog.decrypt("", ""))) {
                return PlacementType.INTERSTITIAL;
            }
        } else if (name.equals(StringFog.decrypt("", ""))) {
            return PlacementType.INVALID;
        }
        return null;
    }
}
