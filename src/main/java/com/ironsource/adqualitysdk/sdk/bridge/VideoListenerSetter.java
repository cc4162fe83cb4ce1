package com.ironsource.adqualitysdk.sdk.bridge;

import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementVideoListener;

import java.util.ArrayList;

import okhttp3.Headers;

public final class VideoListenerSetter implements ResultExtractor {
    @Override
    public Object call(ArrayList args, Headers.Builder builder) {
        ((TJPlacement) args.get(0)).setVideoListener((TJPlacementVideoListener) args.get(1));
        return null;
    }
}
