package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.video.ad.InterstitialVideoAdPresenter;

import java.util.ArrayList;

import okhttp3.Headers;

public final class InterstitialListenerBinder
    implements ResultExtractor
{
    @Override
    public final Object call(ArrayList arraylist, Headers.Builder builder)
    {
        ((InterstitialVideoAdPresenter)arraylist.get(0)).setListener((InterstitialAdPresenter.Listener)arraylist.get(1));
        return null;
    }
}
