// Stand-in for HyprMX's ad data (the ad network's SDK can't be had): the kind of ad.
package com.hyprmx.android.sdk.api.data;

public class Ad {
    public final String type;

    public Ad(String type) {
        this.type = type;
    }
}
