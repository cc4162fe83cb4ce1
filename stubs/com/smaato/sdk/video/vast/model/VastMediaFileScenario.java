// Stand-in for Smaato's VastMediaFileScenario (the video part of an ad; the ad network's SDK can't
// be had): holds the values it is made with.
package com.smaato.sdk.video.vast.model;

public class VastMediaFileScenario {
    public final VastScenarioCreativeData vastScenarioCreativeData;
    public final VideoClicks videoClicks;

    public VastMediaFileScenario(VastScenarioCreativeData vastScenarioCreativeData, VideoClicks videoClicks) {
        this.vastScenarioCreativeData = vastScenarioCreativeData;
        this.videoClicks = videoClicks;
    }
}
