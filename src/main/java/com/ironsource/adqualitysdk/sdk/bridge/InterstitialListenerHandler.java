package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;

import java.util.ArrayList;

import okhttp3.Headers;

public final class InterstitialListenerHandler
        implements ResultExtractor
{
    @Override
    public final Object call(ArrayList paramArrayList, Headers.Builder paramBuilder)
    {
        Interstitial.setInterstitialListener((InterstitialListener)paramArrayList.get(0));
        return null;
    }
}
