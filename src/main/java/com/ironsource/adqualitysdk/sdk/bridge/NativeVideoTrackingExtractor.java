package com.ironsource.adqualitysdk.sdk.bridge;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

import okhttp3.Headers;

/**
 * Extracts native video tracking metadata from an ad.
 */
public final class NativeVideoTrackingExtractor implements ResultExtractor {
    @Override
    public final Object call(ArrayList args, Headers.Builder context) {
        return ((CampaignEx) args.get(0)).getNativeVideoTrackingString();
    }
}
