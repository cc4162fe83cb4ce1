// Stand-in for Smaato's VastBeacon (a tracking URL; the ad network's SDK can't be had): holds the
// values it is made with.
package com.smaato.sdk.video.vast.model;

public class VastBeacon {
    public final String uri;

    public VastBeacon(String uri) {
        this.uri = uri;
    }
}
