package com.ironsource.adqualitysdk.sdk.bridge;

import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.MTGBannerView;

import java.util.ArrayList;

import okhttp3.Headers;

/**
 * Sets BannerAdListener on the underlying ad view.
 */
public final class BannerListenerSetter implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder context) {
        MTGBannerView view = (MTGBannerView) args.get(0);
        BannerAdListener listener = (BannerAdListener) args.get(1);
        view.setBannerAdListener(listener);
        return null;
    }
}
