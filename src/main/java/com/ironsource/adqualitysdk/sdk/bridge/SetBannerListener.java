package com.ironsource.adqualitysdk.sdk.bridge;

import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;

import java.util.ArrayList;

import okhttp3.Headers;

public final class SetBannerListener implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder headers) {
        MBBannerView banner = (MBBannerView) args.get(0);
        BannerAdListener listener = (BannerAdListener) args.get(1);
        banner.setBannerAdListener(listener);
        return null;
    }
}
