package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.VideoContentListener;

import java.util.ArrayList;

import okhttp3.Headers;

public final class VideoListenerCall implements ResultExtractor {
    @Override
    public final Object call(ArrayList<Object> args, Headers.Builder params) {

            final InneractiveContentController controller =
                    (InneractiveContentController) args.get(0);
            final VideoContentListener l = (VideoContentListener) args.get(1);
            controller.setEventsListener(l);
            return null;

    }
}
