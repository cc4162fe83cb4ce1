// Stand-in for Pangle's ad (the ad network's SDK can't be had): the extra media information of an ad.
package com.bytedance.sdk.openadsdk.api;

import java.util.Map;

public class PangleAd {
    private final Map<String, Object> mediaExtraInfo;

    public PangleAd(Map<String, Object> mediaExtraInfo) {
        this.mediaExtraInfo = mediaExtraInfo;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }
}
