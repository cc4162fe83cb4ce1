package com.ironsource.adqualitysdk.sdk.bridge;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdWrapperListener;
import com.bytedance.sdk.openadsdk.core.bannerexpress.BannerExpressView;

import java.util.ArrayList;

import okhttp3.Headers;

public final class BannerListenerHandler
        implements ResultExtractor
{
    @Override
    public final Object call(ArrayList paramArrayList, Headers.Builder paramBuilder)
    {
        ((BannerExpressView)paramArrayList.get(0)).setExpressInteractionListener((PAGBannerAdWrapperListener)paramArrayList.get(1));
        return null;
    }
}
