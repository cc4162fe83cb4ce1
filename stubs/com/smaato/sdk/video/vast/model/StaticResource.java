// Stand-in for Smaato's VAST StaticResource (a companion's resource; the ad network's SDK can't be
// had): holds the values it is made with.
package com.smaato.sdk.video.vast.model;

public class StaticResource {
    public final String uri;

    public StaticResource(String uri) {
        this.uri = uri;
    }
}
