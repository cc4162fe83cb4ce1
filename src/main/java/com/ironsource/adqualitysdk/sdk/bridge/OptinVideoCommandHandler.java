package com.ironsource.adqualitysdk.sdk.bridge;

import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.ArrayList;

import okhttp3.Headers;

public final class OptinVideoCommandHandler implements ResultExtractor {

    @Override
    public final Object call(ArrayList arrayList, Headers.Builder typeFilter) {
        ((PresageOptinVideo) arrayList.get(0)).setOptinVideoCallback((PresageOptinVideoCallback) arrayList.get(1));
        return null;
    }
}
