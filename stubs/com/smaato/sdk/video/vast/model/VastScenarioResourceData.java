// Stand-in for Smaato's VastScenarioResourceData (a companion's resources; the ad network's SDK
// can't be had): holds the values it is made with.
package com.smaato.sdk.video.vast.model;

import java.util.List;

public class VastScenarioResourceData {
    public final List<StaticResource> staticResources;

    public VastScenarioResourceData(List<StaticResource> staticResources) {
        this.staticResources = staticResources;
    }
}
