// Stand-in for Verve's HyBid VAST InLine (an inline VAST ad; the ad network's SDK can't be had):
// holds the values it is made with.
package net.pubnative.lite.sdk.vpaid.models.vast;

import java.util.List;

public class InLine implements VastAdSource {
    private final List<Object> creatives;

    public InLine(List<Object> creatives) {
        this.creatives = creatives;
    }

    @Override
    public List<Object> getCreatives() {
        return creatives;
    }
}
