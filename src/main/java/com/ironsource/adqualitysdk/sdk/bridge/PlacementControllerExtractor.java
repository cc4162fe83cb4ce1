package com.ironsource.adqualitysdk.sdk.bridge;

import com.hyprmx.android.sdk.core.HyprMXController;

import java.util.ArrayList;

import okhttp3.Headers;

public final class PlacementControllerExtractor
    implements ResultExtractor
{
    @Override
    public final Object call(ArrayList arraylist, Headers.Builder builder)
    {
        return ((HyprMXController)arraylist.get(0)).getPlacementController();
    }
}
