package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.FairBid;

import java.util.ArrayList;

import okhttp3.Headers;

public final class FairBidAssertStartedHandler implements ResultExtractor {
    public FairBidAssertStartedHandler() {
    }

    @Override
    public final Object call(ArrayList arrayList, Headers.Builder builder) {
        return FairBid.assertStarted();
    }
}
