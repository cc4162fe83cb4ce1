// Stand-in for Verve's HyBid VAST VideoClicks (a video's click URLs; the ad network's SDK can't be
// had): holds the values it is made with.
package net.pubnative.lite.sdk.vpaid.models.vast;

import java.util.List;

public class VideoClicks {
    private final String clickThrough;
    private final List<String> clickTrackingList;

    public VideoClicks(String clickThrough, List<String> clickTrackingList) {
        this.clickThrough = clickThrough;
        this.clickTrackingList = clickTrackingList;
    }

    public String getClickThrough() {
        return clickThrough;
    }

    public List<String> getClickTrackingList() {
        return clickTrackingList;
    }
}
