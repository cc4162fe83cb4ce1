package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;

import java.util.ArrayList;

import okhttp3.Headers;

public final class InneractiveEventsListenerExtractor implements ResultExtractor {

    @Override
    public final Object call(ArrayList args, Headers.Builder context) {
        InneractiveFullscreenVideoContentController contentController = (InneractiveFullscreenVideoContentController) args.get(0);
        return contentController.getEventsListener();
    }

}
