package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.fairbid.mediation.MediationManager;

import java.util.ArrayList;

import okhttp3.Headers;

public final class MediationManagerProvider implements ResultExtractor {

    /**
     * Get the singleton MediationManager instance
     */
    @Override
    public final Object call(ArrayList args, Headers.Builder callback) {
        return MediationManager.Companion.getInstance();
    }
}
