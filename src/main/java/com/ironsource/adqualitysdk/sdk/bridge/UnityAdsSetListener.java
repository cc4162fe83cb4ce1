package com.ironsource.adqualitysdk.sdk.bridge;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

import okhttp3.Headers;

public final class UnityAdsSetListener implements ResultExtractor {

    @Override
    public final Object call(ArrayList args, Headers.Builder cookies) {
        UnityAds.setListener((IUnityAdsListener) args.get(0));
        return null;
    }

}
