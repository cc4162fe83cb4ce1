// Stand-in for Verve's HyBid VAST StaticResource (a companion's resource; the ad network's SDK
// can't be had): holds the values it is made with.
package net.pubnative.lite.sdk.vpaid.models.vast;

public class StaticResource {
    private final String text;

    public StaticResource(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
