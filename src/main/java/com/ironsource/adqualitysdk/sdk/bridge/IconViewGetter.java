/*
 * Returns the icon view of the UnifiedNativeAdView that StringUtils.extract takes from argument
 * index 0; the Headers.Builder is not used.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import okhttp3.Headers;

public final class IconViewGetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList args,Headers.Builder builder) {
        return ((UnifiedNativeAdView) StringUtils.extract(args,0, UnifiedNativeAdView.class)).getIconView();
    }
}
