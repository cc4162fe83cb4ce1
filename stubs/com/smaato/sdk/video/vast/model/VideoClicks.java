// Stand-in for Smaato's VAST VideoClicks (a video's click URLs; the ad network's SDK can't be had):
// holds the values it is made with.
package com.smaato.sdk.video.vast.model;

import java.util.List;

public class VideoClicks {
    public final VastBeacon clickThrough;
    public final List<VastBeacon> clickTrackings;

    public VideoClicks(VastBeacon clickThrough, List<VastBeacon> clickTrackings) {
        this.clickThrough = clickThrough;
        this.clickTrackings = clickTrackings;
    }
}
