package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

import okhttp3.Headers;

public final class UnityAdsAddListener implements ResultExtractor {

    @Override
    public final Object call(ArrayList args, Headers.Builder cookies) {
        UnityAds.addListener((IUnityAdsListener) args.get(0));
        return null;
    }

}
