package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.VideoAd;
import net.pubnative.lite.sdk.vpaid.VideoAdListener;

import okhttp3.Headers;

// Sets the VPAID listener on the video ad

public final class VideoListenerBinder implements ResultExtractor {

    @Override
    public Object call(ArrayList args, Headers.Builder builder) {
        VideoAd videoAd = (VideoAd) args.get(0);
        VideoAdListener listener = (VideoAdListener) args.get(1);
        videoAd.setAdListener(listener);
        return null;
    }
}
