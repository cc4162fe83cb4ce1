// Stand-in for Verve's HyBid VastAdSource (a VAST ad, inline or wrapper; the ad network's SDK can't
// be had): its creatives.
package net.pubnative.lite.sdk.vpaid.models.vast;

import java.util.List;

public interface VastAdSource {
    List<Object> getCreatives();
}
