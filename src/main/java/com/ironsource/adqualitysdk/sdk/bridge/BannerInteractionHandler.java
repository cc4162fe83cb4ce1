package com.ironsource.adqualitysdk.sdk.bridge;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;

import java.util.ArrayList;

import okhttp3.Headers;

public final class BannerInteractionHandler
        implements ResultExtractor
{
    @Override
    public final Object call(ArrayList paramArrayList, Headers.Builder paramBuilder)
    {
        ((PAGBannerAd)paramArrayList.get(0)).setAdInteractionListener((PAGBannerAdInteractionListener)paramArrayList.get(1));
        return null;
    }
}
