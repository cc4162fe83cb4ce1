// Stand-in for Verve's HyBid VAST Wrapper (a VAST ad that points to another; the ad network's SDK
// can't be had): holds the values it is made with.
package net.pubnative.lite.sdk.vpaid.models.vast;

import java.util.List;

public class Wrapper implements VastAdSource {
    private final List<Object> creatives;
    private final String vastAdTagURI;

    public Wrapper(List<Object> creatives, String vastAdTagURI) {
        this.creatives = creatives;
        this.vastAdTagURI = vastAdTagURI;
    }

    @Override
    public List<Object> getCreatives() {
        return creatives;
    }

    public String getVastAdTagURI() {
        return vastAdTagURI;
    }
}
