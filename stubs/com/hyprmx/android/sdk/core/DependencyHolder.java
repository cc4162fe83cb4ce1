// Stand-in for HyprMX's dependency holder (the ad network's SDK can't be had): the one holder of the SDK's distributor id and preloaded data, which the SDK's start fills.
package com.hyprmx.android.sdk.core;

import com.hyprmx.android.sdk.model.PreloadedVastData;

public final class DependencyHolder {
    public static final DependencyHolder INSTANCE = new DependencyHolder();

    private DependencyHolder() {
    }

    /** The stand-in is never started, so there is no distributor id. */
    public String getDistributorId() {
        return null;
    }

    /** The stand-in is never started, so nothing was preloaded. */
    public PreloadedVastData getPreloadedData() {
        return null;
    }
}
