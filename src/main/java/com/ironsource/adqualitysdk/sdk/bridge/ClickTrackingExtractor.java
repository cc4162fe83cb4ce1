package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.VideoClicks;

import okhttp3.Headers;

public final class ClickTrackingExtractor
    implements ResultExtractor
{
    @Override
    public final Object call(ArrayList arraylist, Headers.Builder builder)
    {
        return ((VideoClicks)arraylist.get(0)).getClickTrackingList();
    }
}
