// Stand-in for HyprMX's dependency holder (the ad network's SDK can't be had): the one holder of the SDK's distributor id and preloaded data, which the SDK's start fills; the stand-in has no start, so both stay empty.
package com.hyprmx.android.sdk.core;

import com.hyprmx.android.sdk.model.PreloadedVastData;

public final class DependencyHolder {
    public static final DependencyHolder INSTANCE = new DependencyHolder();

    private String distributorId;
    private PreloadedVastData preloadedData;

    private DependencyHolder() {
    }

    public String getDistributorId() {
        return distributorId;
    }

    public PreloadedVastData getPreloadedData() {
        return preloadedData;
    }
}
