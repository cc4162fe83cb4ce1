// Stand-in for Liftoff Vungle's Placement (the ad network's SDK can't be had): a placement's reference id and whether it is a rewarded video.
package com.vungle.ads.internal.model;

public class Placement {
    private final String referenceId;
    private final boolean rewardedVideo;

    public Placement(String referenceId, boolean rewardedVideo) {
        this.referenceId = referenceId;
        this.rewardedVideo = rewardedVideo;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public boolean isRewardedVideo() {
        return rewardedVideo;
    }
}
