package com.ironsource.adqualitysdk.sdk.bridge;

import com.inmobi.ads.AdContainer;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import okhttp3.Headers;

public final class PlacementTypeMapper implements ResultExtractor {
    @Override
    public final Object call(ArrayList arguments, Headers.Builder builder) {
        String placementType = (String) arguments.get(0);
        switch (placementType.hashCode()) {
            case -1097819034:
                if (placementType.equals(StringFog.decrypt("", ""))) {
                    return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_FULLSCREEN;
                }
                return null;
            case 1554700484:
                if (placementType.equals(StringFog.decrypt("", ""))) {
                    return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
                }
                return null;
            default:
                return null;
        }
    }
}
